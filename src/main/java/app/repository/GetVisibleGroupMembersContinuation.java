/*
 * Resumption state for GroupRepository.getVisibleGroupMembers, with the repository kept in
 * manager. invokeSuspend saves the outcome and calls getVisibleGroupMembers again, passing this
 * continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetVisibleGroupMembersContinuation extends ContinuationImpl {
    public GroupRepository manager;
    public Object result;
    public int label;
    public final GroupRepository owner;

    public GetVisibleGroupMembersContinuation(GroupRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE turns label 2 into -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.getVisibleGroupMembers(0, this);
    }
}
