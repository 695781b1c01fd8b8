/*
 * Resumable frame for BillingRepository.processPurchases. invokeSuspend stores the delivered
 * result and re-enters processPurchases with null and this object.
 */
package app.repository;

import java.util.Iterator;
import java.util.List;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessPurchasesContinuation extends ContinuationImpl {
    public final BillingRepository outer;
    public Object result;
    public int label;

    public ProcessPurchasesContinuation(BillingRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * Public slots for a billing repository, one purchase, a purchase list and an iterator. This
     * class never reads or writes them.
     */
    public BillingRepository billing;
    public Purchase purchase;
    public List purchases;
    public Iterator iterator;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(
            @org.jetbrains.annotations.NotNull
            java.lang.Object result
    ) {
        this.result = result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.processPurchases(null, this);
    }
}
