/*
 * Resumable frame for BillingRepository.queryProducts, which takes only a continuation. Resuming
 * records the result and calls queryProducts with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryProductsContinuation extends ContinuationImpl {
    public final BillingRepository outer;
    public Object result;
    public int label;

    public QueryProductsContinuation(BillingRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    /**
     * A product-type slot and an untyped slot, both left untouched here.
     */
    public BillingProductType productType;
    public Object savedValue;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.queryProducts(this);
    }
}
