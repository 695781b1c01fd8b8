package app.coroutine.context;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** The key CoroutineExceptionHandlers are stored under (CoroutineExceptionHandler.Key). */
public final class CoroutineExceptionHandlerKey {
    public static final CoroutineExceptionHandler.Key INSTANCE = CoroutineExceptionHandler.Key;

    private CoroutineExceptionHandlerKey() {
    }
}
