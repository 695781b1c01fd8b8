/*
 * Keeps BillingRepository.consumePurchases progress across suspension, with manager and state
 * holding values between steps. invokeSuspend feeds the resumed outcome back into consumePurchases
 * along with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConsumePurchasesContinuation extends ContinuationImpl {
    public BillingRepository manager;
    public Object state;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public ConsumePurchasesContinuation(BillingRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label, so state 2 reads as -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.consumePurchases(null, this);
    }
}
