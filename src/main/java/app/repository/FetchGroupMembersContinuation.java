/*
 * Resumable frame for GroupRepository.fetchGroupMembers, a three-argument method. Resuming records
 * the result and calls it with 0, null and this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGroupMembersContinuation extends ContinuationImpl {
    public final GroupRepository outer;
    public Object result;
    public int label;

    public FetchGroupMembersContinuation(GroupRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume, and the lower bits are untouched.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchGroupMembers(0, null, this);
    }
}
