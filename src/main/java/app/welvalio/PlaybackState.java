/*
 * States GlVideoView tracks for its MediaPlayer, deciding which player calls load and play make.
 */
package app.welvalio;

public enum PlaybackState {
    NOT_PREPARED,
    PREPARED,
    STARTED,
    PAUSED,
    STOPPED,
    RELEASE
}
