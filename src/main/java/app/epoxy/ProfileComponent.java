package app.epoxy;

/** Marks the activity component of the profile screen; app.di2.ViewModelKeysProvider implements it. */
public interface ProfileComponent {
}
