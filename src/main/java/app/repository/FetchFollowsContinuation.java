/*
 * Resumable frame for FollowRepository.fetchFollows, which takes an int, an object and the
 * continuation. Resuming stores the result and re-enters it.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFollowsContinuation extends ContinuationImpl {
    public final FollowRepository outer;
    public Object result;
    public int label;

    public FetchFollowsContinuation(FollowRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * Two repository slots and a step counter, none of them written by this class.
     */
    public FollowRepository sourceRepo;
    public FollowRepository repo;
    public int step;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchFollows(0, null, this);
    }
}
