/*
 * Resumable frame for FollowRepository.fetchFollowStatus. invokeSuspend records the result and
 * re-enters fetchFollowStatus with null and this object as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFollowStatusContinuation extends ContinuationImpl {
    public final FollowRepository outer;
    public Object result;
    public int label;

    public FetchFollowStatusContinuation(FollowRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The added sign bit tells a resume apart from a first call, and the low bits are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchFollowStatus(null, this);
    }
}
