/*
 * Resumable frame for GroupRepository.updateGroup. invokeSuspend stores the delivered result and
 * re-enters updateGroup with null and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateGroupContinuation extends ContinuationImpl {
    public final GroupRepository outer;
    public Object result;
    public int label;

    public UpdateGroupContinuation(GroupRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public GroupRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // Adding the sign bit flags a resume while keeping the recorded resume point in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        return outer.updateGroup(null, this);
    }
}
