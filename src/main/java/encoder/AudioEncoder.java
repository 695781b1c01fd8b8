package encoder;

/**
 * Base of the take's encoders: the flags that the screen and the encoder thread share under
 * {@link #lock}, and the paused time that is left out of the movie's clock.
 */
public class AudioEncoder {
    public final Object lock = new Object();
    /** Set once capturing starts; the encoder thread waits until then. */
    public boolean isCapturing;
    /** Set to end the take; the encoder thread finishes the file and stops. */
    public boolean requestStop;
    public long pauseStartNanos;
    public long pausedDurationNanos;
}
