/*
 * Resumable frame for BillingRepository.queryPurchases. On resume it stores the result and calls
 * queryPurchases again with itself as the sole argument.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryPurchasesContinuation extends ContinuationImpl {
    public final BillingRepository outer;

    public QueryPurchasesContinuation(BillingRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * Two untyped slots that this class does not use.
     */
    public Object savedFirst;
    public Object savedSecond;

    public Object result;
    public int label;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(
            @org.jetbrains.annotations.NotNull
            java.lang.Object result
    ) {
        this.result = result;
        // The sign bit marks a resume, and the low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return outer.queryPurchases(this);
    }
}
