/*
 * Suspension state for FollowRepository.isBlocked, with no saved locals beyond result and label.
 * invokeSuspend stores the outcome and re-enters isBlocked with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class IsBlockedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FollowRepository owner;

    public IsBlockedContinuation(FollowRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 with its sign bit set is -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.isBlocked(0, this);
    }
}
