package app.event;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase の結果を表現する型です。
 */
public final class PurchaseRecord {

    /**
     * Order ID です。
     */
    public final String orderId;

    /**
     * プロダクト ID です。
     */
    public final String productId;

    /**
     * 購入トークンです。
     */
    public final String purchaseToken;

    public PurchaseRecord(final String orderId, final String productId, final String purchaseToken) {
        // Each value is checked together with its parameter name before any field is set.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
