/*
 * Coroutine exception handler for starting a song. It wraps the failure in a Throwable whose
 * message carries the song id and records it with Crashlytics, without notifying the UI.
 */
package app.audience;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

// Records a failed start of singing in Crashlytics.
public final class StartSingFailureHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int songId;

    public StartSingFailureHandler(int songId) {
        super(CoroutineExceptionHandler.Key);
        this.songId = songId;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Keeping the original throwable as the cause preserves its stack trace beneath the
        // song-id message in the report.
        Throwable error = new Throwable("Start sing failed. songId: " + this.songId, throwable);
        FirebaseCrashlytics.getInstance().recordException(error);
    }
}
