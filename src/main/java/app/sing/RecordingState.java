/*
 * Recording phases; SingExceptionHandler sets STOPPED_ON_ERROR when a handled coroutine fails.
 */
package app.sing;

public enum RecordingState {
    BEFORE_RECORDING,
    RECORDING,
    STOPPED_BY_PITCH_TEMPO_CHANGE,
    STOPPED_BY_REWIND,
    STOPPED_BY_HEADPHONE,
    STOPPED_ON_ERROR,
}
