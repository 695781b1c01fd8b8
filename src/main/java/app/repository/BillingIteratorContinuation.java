/*
 * Resumable frame for BillingRepository.handlePurchases. invokeSuspend stores the delivered result
 * and re-enters handlePurchases, passing null and this object.
 */
package app.repository;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingIteratorContinuation extends ContinuationImpl {
    public final BillingRepository outer;
    public Object result;
    public int label;

    public BillingIteratorContinuation(BillingRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * Public and untouched here, so what they hold is set by handlePurchases itself.
     */
    public BillingRepository billing;
    public Iterator iterator;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume without losing the recorded resume point.
        this.label |= Integer.MIN_VALUE;
        return outer.handlePurchases(null, this);
    }
}
