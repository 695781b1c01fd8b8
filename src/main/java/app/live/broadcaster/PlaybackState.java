/*
 * Playback phases. BroadcasterActions starts playback from any phase except PLAYING and
 * COUNT_DOWN.
 */
package app.live.broadcaster;

public enum PlaybackState {
    BEFORE_PLAYING,
    COUNT_DOWN,
    PLAYING,
    PAUSE
}
