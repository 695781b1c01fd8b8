package app.event2;

/**
 * Tells the screens that the running service is finishing.
 */
public final class FinishEvent {
}
