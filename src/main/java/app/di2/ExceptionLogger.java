package app.di2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

/**
 * Exception handler of the coroutines that only log their failure (a settings write, a wait
 * before a dialog): the error is logged and goes no further. kind tells the call sites apart in
 * the log.
 */
public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public ExceptionLogger(int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Timber.Forest.e(exception, "coroutine %d failed", kind);
    }
}
