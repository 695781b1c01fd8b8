/*
 * Suspended state for FollowRepository.follow, built on Kotlin's ContinuationImpl, whose
 * completion receives the final result; invokeSuspend stores the resumed value and re-enters
 * follow with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowContinuation extends ContinuationImpl {
    public final FollowRepository outer;
    public Object result;
    public int label;

    public FollowContinuation(FollowRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public FollowRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the sign bit, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return outer.follow(null, this);
    }
}
