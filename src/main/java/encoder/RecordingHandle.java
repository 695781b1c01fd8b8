package encoder;

/** The output file of a take and the encoder writing it (null once the take is stopped). */
public final class RecordingHandle {
    public final String path;
    public volatile AudioEncoder encoder;

    public RecordingHandle(String path) {
        this.path = path;
    }
}
