/*
 * Resumption state for FollowRepository.searchUsers, with the repository kept in controller.
 * invokeSuspend records the outcome and re-enters searchUsers with this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SearchUsersContinuation extends ContinuationImpl {
    public FollowRepository controller;
    public Object result;
    public int label;
    public final FollowRepository owner;

    public SearchUsersContinuation(FollowRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label, so 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.searchUsers(null, this);
    }
}
