package app.garrozo;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface LorneMexDetailActivityComponent {
}
