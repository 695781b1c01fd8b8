package app.sing;

/**
 * The sing screen's view model as the mixer's playback listener holds it (SingViewModel is its one
 * implementation).
 */
public interface SingActions {
}
