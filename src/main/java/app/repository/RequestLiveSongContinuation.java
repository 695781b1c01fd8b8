/*
 * Resumable frame for LiveRepository.requestLiveSong, which takes two objects and an int before
 * the continuation. Resuming stores the result and calls it with null, null and 0.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestLiveSongContinuation extends ContinuationImpl {
    public final LiveRepository outer;
    public Object result;
    public int label;

    public RequestLiveSongContinuation(LiveRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public LiveRepository repo;
    public int step;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume while keeping the low bits.
        this.label |= Integer.MIN_VALUE;
        return outer.requestLiveSong(null, null, 0, this);
    }
}
