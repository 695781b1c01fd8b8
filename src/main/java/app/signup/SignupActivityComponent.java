package app.signup;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface SignupActivityComponent {
}
