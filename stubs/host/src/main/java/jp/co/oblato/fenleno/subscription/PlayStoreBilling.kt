/*
 * Each client built during one start of the app is a Store over that start's list of sales.
 * Purchases therefore outlive a client's endConnection but not the start. The builder's listener
 * hears how each purchase flow ends. Acknowledging or consuming marks a sale: consumed sales drop
 * out of purchase queries but stay in the history.
 */
package jp.co.oblato.fenleno.subscription

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import java.util.WeakHashMap
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import stubserver.BackendServer
import stubserver.db

/**
 * Host stand-in for Google Play's billing service (the Play Store and its servers, which can't be had here): the served
 * library's client builder hands the app this store in place of a client that binds the Play Store. It connects, lists
 * the products that the app asks for at the prices of its price list (play-store.json), and holds no purchase. A purchase
 * flow ends unpaid (cancelled) unless a test's own call approved a purchase of that product first
 * (`BackendServer.approvePurchase`): the store then sells it under that token, which the backend's check takes once.
 * What is bought stays owned on this device (this start of the app) until it is consumed.
 */
@Implements(BillingClient.Builder::class)
class PlayStoreBilling {
    @RealObject
    private lateinit var builder: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder = builder.also { this.listener = listener }

    @Implementation
    fun build(): BillingClient = Store(listener!!, devices.getOrPut(RuntimeEnvironment.getApplication()) { mutableListOf() })

    /** A purchase that the store made, under its token; the app acknowledges or consumes it. */
    private class Sale(val productId: String, val type: String, val token: String) {
        var acknowledged = false
        var consumed = false
        fun json() = JSONObject().put("orderId", "GPA.$token").put("productId", productId).put("purchaseToken", token)
            .put("purchaseState", 0).put("acknowledged", acknowledged).toString()
    }

    private class Store(val listener: PurchasesUpdatedListener, val sales: MutableList<Sale>) : BillingClient() {
        private var ready = false

        /**
         * The library binds to the Play Store and reports setup later, but this stub reports OK at
         * once, inside the call.
         */
        override fun startConnection(listener: BillingClientStateListener) {
            ready = true
            listener.onBillingSetupFinished(result(BillingResponseCode.OK))
        }

        override fun isReady() = ready

        override fun endConnection() {
            ready = false
        }

        override fun getConnectionState() = if (ready) ConnectionState.CONNECTED else ConnectionState.CLOSED

        // zza()/zzb(), zzh(): the library's (shrunk) accessors of the asked products and of the flow's product.
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(result(BillingResponseCode.OK),
                params.zza().map { it as QueryProductDetailsParams.Product }.mapNotNull { details(it.zza(), it.zzb()) })

        /**
         * Purchases here carry an empty signature, while the Play Store signs each purchase it
         * returns.
         */
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK),
                sales.filter { it.type == params.zza() && !it.consumed }.map { Purchase(it.json(), "") })

        override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
            listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK),
                sales.filter { it.type == params.zza() }.map { PurchaseHistoryRecord(it.json(), "") })

        /**
         * The library opens the Play Store's purchase screen and tells the listener once the user
         * is done. Here no screen opens: the listener hears the outcome before this returns, and
         * the returned result is OK in every case, including ITEM_ALREADY_OWNED and USER_CANCELED.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            val product = (params.zzh().single() as BillingFlowParams.ProductDetailsParams).zza()
            val approved = synchronized(BackendServer) {
                db.approved.entries.firstOrNull { (token, id) -> id == product.productId && sales.none { it.token == token } }?.key
            }
            when {
                sales.any { it.productId == product.productId && !it.consumed } ->
                    listener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null)
                approved == null -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
                else -> Sale(product.productId, product.productType, approved).also { sales += it }
                    .let { listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(Purchase(it.json(), ""))) }
            }
            return result(BillingResponseCode.OK)
        }

        override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
            val sale = sales.find { it.token == params.purchaseToken && !it.consumed }?.also { it.acknowledged = true }
            listener.onAcknowledgePurchaseResponse(result(if (sale == null) BillingResponseCode.ITEM_NOT_OWNED else BillingResponseCode.OK))
        }

        override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
            val sale = sales.find { it.token == params.purchaseToken && !it.consumed }?.also { it.consumed = true }
            listener.onConsumeResponse(result(if (sale == null) BillingResponseCode.ITEM_NOT_OWNED else BillingResponseCode.OK), params.purchaseToken)
        }

        // The rest of the client's members, which the app never calls.
        override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
        /**
         * These throw UnsupportedOperationException, while the library answers through the given
         * listener.
         */
        override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()
        override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()
        override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = unsupported()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unsupported()
        override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unsupported()
        override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unsupported()
        override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unsupported()
        override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unsupported()
        override fun queryPurchaseHistoryAsync(productType: String, listener: PurchaseHistoryResponseListener) = unsupported()
        override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) = unsupported()
        override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unsupported()
    }

    companion object {
        /** Each start of the app is a device of its own, with its own purchases. */
        private val devices = WeakHashMap<Any, MutableList<Sale>>()
        private val prices = JSONObject(PlayStoreBilling::class.java.getResource("/play-store.json")!!.readText())

        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

        private fun unsupported(): Nothing = throw UnsupportedOperationException("not offered by the host's store")

        /** The store's listing of a product of this type, as the library reads it; none for a product off the price list. */
        private fun details(id: String, type: String): ProductDetails? {
            val entry = prices.optJSONObject(id)?.takeIf { it.getString("type") == type } ?: return null
            val price = JSONObject().put("formattedPrice", entry.getString("price")).put("priceAmountMicros", entry.getLong("micros"))
                .put("priceCurrencyCode", entry.getString("currency"))
            val json = JSONObject().put("productId", id).put("type", type)
            if (type == BillingClient.ProductType.SUBS) json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", id)
                .put("offerIdToken", "offer-$id").put("pricingPhases", JSONArray().put(price.put("billingPeriod", entry.getString("period")).put("recurrenceMode", 1)))))
            else json.put("oneTimePurchaseOfferDetails", price.put("offerIdToken", "offer-$id"))
            return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json.toString())
        }
    }
}
