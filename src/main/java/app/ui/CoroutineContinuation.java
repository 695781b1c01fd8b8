package app.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Продолжение suspend-функции AndroidExtensionsKt.loadBitmap
public final class CoroutineContinuation extends ContinuationImpl {
    // Метка состояния; старший бит отмечает повторный вход
    public int label;
    // Результат, с которым возобновлено продолжение
    public Object result;

    public CoroutineContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored first, then loadBitmap is re-entered with this continuation and
        // null arguments.
        this.label |= Integer.MIN_VALUE;

        return AndroidExtensionsKt.loadBitmap(null, null, this);
    }
}
