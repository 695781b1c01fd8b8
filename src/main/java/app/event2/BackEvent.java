package app.event2;

/**
 * Asks the open movie or archive screen to go back (finish once it may).
 */
public final class BackEvent {
}
