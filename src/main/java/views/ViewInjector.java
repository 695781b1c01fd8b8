package views;

/** Marks the generated view component (ViewComponentImpl) as the one that injects here. */
public interface ViewInjector {
}
