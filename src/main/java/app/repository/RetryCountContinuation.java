/*
 * Holds the int attempt across suspension of GroupRepository.getRequestStatus2. invokeSuspend
 * records the resumed outcome and re-enters getRequestStatus2 with this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryCountContinuation extends ContinuationImpl {
    public int attempt;
    public Object result;
    public int label;
    public final GroupRepository owner;

    public RetryCountContinuation(GroupRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After OR with Integer.MIN_VALUE, label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.getRequestStatus2(0, this);
    }
}
