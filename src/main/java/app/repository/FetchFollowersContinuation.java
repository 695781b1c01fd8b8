/*
 * Resumable frame for FollowRepository.fetchFollowers. Resuming stores the result and calls
 * fetchFollowers with 0 and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFollowersContinuation extends ContinuationImpl {
    public final FollowRepository outer;
    public Object result;
    public int label;
    /**
     * A counter separate from label that this class never changes.
     */
    public int step;

    public FetchFollowersContinuation(FollowRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public FollowRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume, and the low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchFollowers(0, this);
    }
}
