package app.share2;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface ShareActivityComponent {
}
