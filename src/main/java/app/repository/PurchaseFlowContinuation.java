/*
 * Suspension state for BillingRepository.launchPurchase. It keeps the Activity, the product, the
 * product list and an Iterator, plus the current Purchase, and the Iterator keeps its position
 * between resumptions. invokeSuspend stores the resumed outcome and calls launchPurchase again
 * with this object.
 */
package app.repository;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.android.billingclient.api.Purchase;
import jp.co.oblato.fenleno.data.entity.AvailableProduct;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class PurchaseFlowContinuation extends ContinuationImpl {
    public Activity activity;
    public AvailableProduct product;
    public List products;
    public Iterator iterator;
    public BillingRepository manager;
    public Purchase purchase;
    public Object result;
    public int label;
    public final BillingRepository owner;

    public PurchaseFlowContinuation(BillingRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // State 3 with the sign bit set is -2147483645.
        label |= Integer.MIN_VALUE;
        return owner.launchPurchase(null, null, this);
    }
}
