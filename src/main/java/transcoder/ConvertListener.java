package transcoder;

/** Hears how a {@link ConvertJob} goes; every call comes on the job's own thread. */
public interface ConvertListener {
    /** The share of the output written so far, from 0 to 1. */
    void onProgress(double progress);

    void onError(Exception error);

    /** The output file is complete; an exception thrown here is passed to onError. */
    void onComplete() throws Exception;
}
