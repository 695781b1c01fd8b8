/*
 * Suspension state for FollowRepository.isFollowingUser. The resumed outcome lands in value, not
 * result, and then invokeSuspend re-enters isFollowingUser with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IsFollowingUserContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final FollowRepository owner;

    public IsFollowingUserContinuation(FollowRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit turns label 1 into -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.isFollowingUser(0, this);
    }
}
