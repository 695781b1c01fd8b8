package app.startlive;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface StartLiveActivityComponent {
}
