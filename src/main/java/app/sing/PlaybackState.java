/*
 * Playback phases; SingAudioMixerListener posts FINISHED or BEFORE_PLAYING when playback
 * completes.
 */
package app.sing;

public enum PlaybackState {
    BEFORE_PLAYING,
    COUNT_DOWN,
    PLAYING,
    PAUSE,
    FINISHED,
}
