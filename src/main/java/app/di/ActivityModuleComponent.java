package app.di;

/** Marks the generated activity component (ViewModelKeysProvider) as the one that injects here. */
public interface ActivityModuleComponent {
}
