package app.badges2;

/** Marks the activity component of the screen; app.di2.ViewModelKeysProvider implements it. */
public interface BadgesComponent {
}
