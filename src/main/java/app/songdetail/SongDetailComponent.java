package app.songdetail;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface SongDetailComponent {
}
