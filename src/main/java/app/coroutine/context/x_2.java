package app.coroutine.context;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Obfuscated name of CoroutineExceptionHandler's companion: the key its handlers are stored under. */
public final class x_2 {
    public static final CoroutineExceptionHandler.Key a = CoroutineExceptionHandler.Key;

    private x_2() {
    }
}
