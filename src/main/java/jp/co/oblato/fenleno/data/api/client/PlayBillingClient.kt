/*
 * Wraps the Play Billing library's callback API in suspend functions for connecting, querying
 * products and purchases, launching a purchase, and acknowledging or consuming it. Every public
 * suspend call first runs connectIfNeeded, then turns one library callback into a coroutine result
 * with suspendCoroutine. Non-zero response codes become exceptions through toException and
 * getErrorMessage. The results of a purchase do not come back from launchBillingFlow itself: the
 * listener on the BillingClient pushes each update into a shared channel, and launchBillingFlow
 * waits on that channel.
 */
package jp.co.oblato.fenleno.data.api.client

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchaseHistory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class PlayBillingClient(context: Context) {

    private val context = context
    /**
     * Unlimited capacity means trySend in the listener never fails for lack of space. Each update
     * stays queued until a receive takes it, one update per receive, even when no purchase is
     * waiting at that moment.
     */
    private val purchaseChannel: Channel<PurchasesUpdatedResponse> = Channel(Channel.UNLIMITED)

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { result: BillingResult, purchases: List<Purchase>? ->
            Timber.i("[]")
            // Only purchases in the purchased state are passed on; pending ones are dropped.
            val filteredPurchases = purchases?.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            } ?: emptyList()
            // The response code is forwarded unchanged, so a cancel or an error still wakes the
            // waiting purchase flow, which then throws. A null purchases list reaches the channel
            // as an empty list.
            purchaseChannel.trySend(
                PurchasesUpdatedResponse(
                    result.responseCode,
                    filteredPurchases
                )
            )
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Returns at once when the client is ready. Otherwise it suspends until the setup listener
     * reports, and any non-zero code is thrown as the exception built by toException.
     */
    private suspend fun connectIfNeeded() {
        if (billingClient.isReady) {
            return
        }

        return suspendCoroutine { continuation ->
            billingClient.startConnection(
                object : BillingClientStateListener {
                    // This flag keeps the continuation from being resumed twice if setup finishing
                    // is reported more than once, since a second resume would throw
                    // IllegalStateException.
                    var resumed = false

                    override fun onBillingSetupFinished(result: BillingResult) {
                        if (resumed) {
                            return
                        }
                        resumed = true
                        val responseCode = result.responseCode
                        if (responseCode == 0) {
                            continuation.resume(Unit)
                        } else {
                            continuation.resumeWithException(
                                responseCode.toException()
                            )
                        }
                    }

                    // A disconnect is not acted on here; the next public call sees isReady as
                    // false and starts a new connection.
                    override fun onBillingServiceDisconnected() {}
                }
            )
        }
    }

    /**
     * The exception is returned, not thrown, and callers throw it or resume with it. Codes 0 and 1
     * give a blank message, so they are not recorded in Crashlytics. Code 7, for example, gets the
     * already-owned message and is recorded.
     */
    private fun Int.toException(): Exception {
        Timber.d("[]")
        val errorMessage = getErrorMessage(this)
        return Exception(errorMessage).apply {
            if (errorMessage.isNotBlank()) {
                FirebaseCrashlytics.getInstance().recordException(this)
            }
        }
    }

    /**
     * Codes that share a branch share a message: -1, 2 and 8 all give error_try_later. Codes 5 and
     * 6 and any code not listed give error_billing_unknown with the code formatted in, so code 12
     * yields that string filled with 12.
     */
    private fun getErrorMessage(responseCode: Int): String {
        return when (responseCode) {
            0,
            1 ->
                // no error
                ""

            -1,
            2,
            8 ->
                context.getString(R.string.error_try_later)

            -2 ->
                // not suppoted device
                context.getString(R.string.error_billing_not_supported_device)

            3 ->
                // not suppoted version
                context.getString(R.string.error_billing_not_supported_version)

            4 ->
                // item unavaoilable
                context.getString(R.string.error_billing_item_unavailable)

            5 ->
                context.getString(R.string.error_billing_unknown, responseCode)

            6 ->
                // any error
                context.getString(R.string.error_billing_unknown, responseCode)

            7 ->
                // already owned
                context.getString(R.string.error_billing_already_owned)

            else ->
                // unknown
                context.getString(R.string.error_billing_unknown, responseCode)
        }
    }

    /**
     * Holds one listener update: the raw response code and the purchases that survived the
     * purchased-state filter.
     */
    data class PurchasesUpdatedResponse(
        val responseCode: Int,
        val purchases: List<Purchase>
    )

    // 非同期でブロックし、例外があればthrowする
    suspend fun acknowledgeItem(purchaseToken: String?) {
        /**
         * A failed connection throws here, before the token is checked. A null token then throws
         * IllegalArgumentException from requireNotNull inside the suspend block.
         */
        connectIfNeeded()
        suspendCoroutine<Unit> { continuation ->
            requireNotNull(purchaseToken) { "Purchase token must be set" }

            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // response code 8 is treated as success as well
            billingClient.acknowledgePurchase(params) { result ->
                val responseCode = result.responseCode
                if (responseCode != 0 && responseCode != 8) {
                    continuation.resumeWithException(responseCode.toException())
                } else {
                    continuation.resume(Unit)
                }
            }
        }
    }

    // 非同期でブロックし、例外があればthrowする
    @Suppress("unused")
    suspend fun consumeItem(purchaseToken: String?) {
        // Same flow as acknowledgeItem, except that consuming is called instead and the returned
        // token is ignored.
        connectIfNeeded()
        suspendCoroutine<Unit> { continuation ->
            requireNotNull(purchaseToken) { "Purchase token must be set" }

            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
            // response code 8 is treated as success as well
            billingClient.consumeAsync(params) { result, _ ->
                val responseCode = result.responseCode
                if (responseCode != 0 && responseCode != 8) {
                    continuation.resumeWithException(responseCode.toException())
                } else {
                    continuation.resume(Unit)
                }
            }
        }
    }

    /**
     * After this the client is closed; a new PlayBillingClient is needed to connect again.
     */
    fun disconnect() {
        billingClient.endConnection()
    }

    suspend fun getActiveSubscriptions(): List<Purchase> {
        return queryPurchases(BillingClient.ProductType.SUBS)
    }

    @Suppress("unused")
    suspend fun getUnConsumedPurchases(): List<Purchase> {
        return queryPurchases(BillingClient.ProductType.INAPP)
    }

    /**
     * Any non-zero response code gives an empty list instead of an exception. An empty result
     * therefore comes back both when nothing is owned and when the query fails.
     */
    private suspend fun queryPurchases(productType: String): List<Purchase> {
        connectIfNeeded()
        return suspendCoroutine { continuation ->
            val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
            billingClient.queryPurchasesAsync(params) { billingResult, purchasesList ->
                if (billingResult.responseCode == 0) {
                    continuation.resume(purchasesList)
                } else {
                    continuation.resume(emptyList())
                }
            }
        }
    }

    /**
     * "inapp" and "subs" are the string values of BillingClient.ProductType.INAPP and SUBS, the
     * constants used by queryPurchases.
     */
    suspend fun getAllOneTimePurchasesAsync(): List<PurchaseHistoryRecord> {
        return getAllPurchasesAsync("inapp")
    }

    suspend fun getAllSubscriptionPurchasesAsync(): List<PurchaseHistoryRecord> {
        return getAllPurchasesAsync("subs")
    }

    @Suppress("DEPRECATION")
    private suspend fun getAllPurchasesAsync(productType: String): List<PurchaseHistoryRecord> {
        connectIfNeeded()
        val params = QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build()
        // queryPurchaseHistory is the library's suspend extension, so no suspendCoroutine is
        // needed. Its response code is not inspected, and a null record list becomes an empty
        // list.
        return billingClient.queryPurchaseHistory(params).purchaseHistoryRecordList ?: emptyList()
    }

    suspend fun getProductDetails(
        productIds: List<String>,
        productType: String
    ): List<ProductDetails> {
        // Every id is given the same productType, so one call queries products of a single type. A
        // non-zero response code throws the mapped exception.
        connectIfNeeded()
        return suspendCoroutine { continuation ->
            val productList = productIds.map { productCode ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productCode)
                    .setProductType(productType)
                    .build()
            }
            // An empty productIds list throws rather than returning an empty result.
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                val responseCode = billingResult.responseCode
                if (responseCode == 0) {
                    continuation.resume(productDetailsList)
                } else {
                    continuation.resumeWithException(responseCode.toException())
                }
            }
        }
    }

    /**
     * Passing a purchase turns the flow into a subscription replacement of that purchase. The
     * purchases returned are those the listener delivered; a non-zero code from the listener is
     * thrown after toException maps it.
     */
    suspend fun purchaseItem(
        activity: Activity,
        productDetails: ProductDetails,
        purchase: Purchase? = null
    ): List<Purchase> {
        connectIfNeeded()

        val billingResponse = launchBillingFlow(activity, productDetails, purchase)
        if (billingResponse.responseCode == 0) {
            return billingResponse.purchases
        } else {
            // 購入完了失敗時はExceptionを
            throw billingResponse.responseCode.toException()
        }
    }

    private suspend fun launchBillingFlow(
        activity: Activity,
        productDetails: ProductDetails,
        purchase: Purchase?
    ): PurchasesUpdatedResponse {
        // The offer token is taken from the first subscription offer; for a one-time product,
        // setProductDetails puts that product's own offer token in its place.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        if (offerToken != null) {
            productParamsBuilder.setOfferToken(offerToken)
        }
        productParamsBuilder.setProductDetails(productDetails)
        val flowBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParamsBuilder.build()))
        // The purchase being replaced is named by its token; an empty token throws.
        if (purchase != null) {
            flowBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchase.purchaseToken)
                    .build()
            )
        }

        // A zero code here only means the purchase screen was launched. If the launch fails, the
        // method throws and never reads the channel.
        val launchResult = billingClient.launchBillingFlow(activity, flowBuilder.build())
        if (launchResult.responseCode != 0) {
            throw launchResult.responseCode.toException()
        }
        // Suspends until the listener sends its next update. Because the channel is shared, an
        // update queued earlier without a waiting caller would be received here first.
        return purchaseChannel.receive()
    }
}
