package app.editprofile;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface EditProfileActivityComponent {
}
