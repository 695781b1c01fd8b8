package ui;

import java.util.Arrays;
import timber.log.Timber;

/**
 * The app's error log (Timber). The static forms log what the caller hands over, the messages of
 * the compiled code being gone; the instance (AppLog.reporter) logs a line of text.
 */
public final class CameraErrorReporter {
    private static volatile String lastError;

    /** Logs an error with the given details. */
    public static void report(Object... args) {
        lastError = Arrays.toString(args);
        Timber.Forest.e("error %s", lastError);
    }

    public static void reportStart(Object[] args) {
        Timber.Forest.i("start %s", Arrays.toString(args));
    }

    public static void reportError() {
        report();
    }

    public static void log(Object[] args) {
        Timber.Forest.i("%s", Arrays.toString(args));
    }

    public static void d(Object[] args) {
        Timber.Forest.d("%s", Arrays.toString(args));
    }

    /** Forgets the last reported error. */
    public static void reset() {
        lastError = null;
    }

    /** The last reported error, or a general text when there is none. */
    public static String errorMessage() {
        String error = lastError;
        return error != null ? error : "error";
    }

    public void log(String message) {
        Timber.Forest.i(message);
    }
}
