/*
 * Resumable frame for GroupRepository.fetchGroups, which takes two ints before the continuation.
 * Resuming saves the result and calls it with 0, 0 and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGroupsContinuation extends ContinuationImpl {
    public final GroupRepository outer;
    public Object result;
    public int label;

    public FetchGroupsContinuation(GroupRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public GroupRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume without disturbing the low bits.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchGroups(0, 0, this);
    }
}
