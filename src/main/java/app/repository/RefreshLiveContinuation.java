/*
 * Resumable frame for LiveRepository.refreshLive. invokeSuspend stores the result and calls
 * refreshLive with 0 and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshLiveContinuation extends ContinuationImpl {
    public final LiveRepository outer;
    public Object result;
    public int label;

    public RefreshLiveContinuation(LiveRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public LiveRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume while the lower bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return outer.refreshLive(0, this);
    }
}
