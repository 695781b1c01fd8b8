/*
 * Holds the repository in controller and an int mode across suspensions of
 * FollowRepository.unfollowUser. invokeSuspend stores the resumed outcome and re-enters
 * unfollowUser with this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UnfollowUserContinuation extends ContinuationImpl {
    public FollowRepository controller;
    public int mode;
    public Object result;
    public int label;
    public final FollowRepository owner;

    public UnfollowUserContinuation(FollowRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.unfollowUser(0, this);
    }
}
