/*
 * Resumption state for GroupRepository.getVisibleGroupMembersByIds, keeping the repository in
 * manager. invokeSuspend records the outcome in result and calls getVisibleGroupMembersByIds again
 * with this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetVisibleGroupMembersByIdsContinuation extends ContinuationImpl {
    public GroupRepository manager;
    public Object result;
    public int label;
    public final GroupRepository owner;

    public GetVisibleGroupMembersByIdsContinuation(GroupRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 1 reads -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.getVisibleGroupMembersByIds(null, this);
    }
}
