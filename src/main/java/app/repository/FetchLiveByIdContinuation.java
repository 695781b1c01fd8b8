/*
 * Resumable frame for LiveRepository.fetchLiveById. invokeSuspend records the result and calls
 * fetchLiveById with 0 and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLiveByIdContinuation extends ContinuationImpl {
    public final LiveRepository outer;
    public Object result;
    public int label;

    public FetchLiveByIdContinuation(LiveRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // OR with the sign bit marks a resume, and the resume point is kept.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchLiveById(0, this);
    }
}
