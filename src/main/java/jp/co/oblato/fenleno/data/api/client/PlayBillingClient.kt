package jp.co.oblato.fenleno.data.api.client

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.c
import com.android.billingclient.api.e0_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.g0_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.h0_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.i0_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.j0_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.k0_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.n_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.y_2
import com.google.android.gms.internal.measurement.x2_2
import com.google.android.gms.internal.play_billing.i2_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.coroutine.context.d0_2
import jp.co.oblato.fenleno.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PlayBillingClient(context: Context) {

    private val context = context
    /**
     * Unlimited capacity means trySend in the listener below never fails or suspends. Updates
     * queue in arrival order, and each launchBillingFlow call takes exactly one of them, whichever
     * arrives next, even if it was queued before that call began.
     */
    private val purchaseChannel: Channel<PurchasesUpdatedResponse> = Channel(Channel.UNLIMITED)

    /**
     * Runs for every purchase update. The response code is forwarded unchanged, and a null
     * purchase list becomes an empty list, so receivers never see null.
     */
    private val billingClient: e_2 = f_2(context) { result: p_2, purchases: List<Purchase>? ->
        ui.a_2.b(arrayOf<Any>())
        // Only purchases in the purchased state are passed on (state 4 is reported as pending)
        val filteredPurchases = purchases?.let { purchaseList ->
            purchaseList.filter {
                (if (it.c.optInt("purchaseState", 1) != 4) 1 else 2) == 1
            }
        } ?: emptyList()
        // Purchases without a "purchaseState" field default to 1 in the filter above, so they are
        // kept.
        purchaseChannel.trySend(
            PurchasesUpdatedResponse(
                result.a,
                filteredPurchases
            )
        )
    }

    /**
     * Returns at once when billingClient.a() is true. Otherwise it suspends until the setup
     * listener reports, and any non-zero code is thrown as the exception built by toException.
     */
    private suspend fun connectIfNeeded() {
        if (billingClient.a()) {
            return
        }

        return suspendCoroutine { continuation ->
            billingClient.startConnection(
                object : i_2 {
                    // The setup listener may be called more than once. Resuming a continuation
                    // twice throws IllegalStateException, so only the first result is used.
                    var resumed = false

                    override fun onBillingSetupFinished(result: p_2) {
                        if (resumed) {
                            return
                        }
                        resumed = true
                        val responseCode = result.a
                        if (responseCode == 0) {
                            continuation.resume(Unit)
                        } else {
                            continuation.resumeWithException(
                                responseCode.toException()
                            )
                        }
                    }

                    // Nothing is resumed here. Each public call runs connectIfNeeded again before
                    // it uses the client.
                    override fun onBillingServiceDisconnected() {}
                }
            )
        }
    }

    /**
     * Every path calls listener.onBillingSetupFinished exactly once, except a successful
     * bindService. In that case the result comes later through the connection object created at
     * client.h.
     */
    private fun e_2.startConnection(listener: i_2) {
        val client = this as f_2
        if (client.a()) {
            com.google.android.gms.internal.play_billing.p_2.d(
                "BillingClient",
                "Service connection is valid. No need to re-initialize."
            )
            client.f.q(d0_2.C(6))
            listener.onBillingSetupFinished(g0_2.i)
            return
        }
        // The ready check runs first, so a connected client is never reported as "already
        // connecting" or "closed".
        if (client.a == 1) {
            com.google.android.gms.internal.play_billing.p_2.e(
                "BillingClient",
                "Client is already in the process of connecting to billing service."
            )
            val result = g0_2.d
            client.f.o(d0_2.B(37, 6, result))
            listener.onBillingSetupFinished(result)
            return
        }
        // 3 is the value disconnect() leaves in client.a. After that, every connect attempt ends
        // here, and a new PlayBillingClient is needed.
        if (client.a == 3) {
            com.google.android.gms.internal.play_billing.p_2.e(
                "BillingClient",
                "Client was already closed and can't be reused. Please create another instance."
            )
            val result = g0_2.j
            client.f.o(d0_2.B(38, 6, result))
            listener.onBillingSetupFinished(result)
            return
        }
        // Set before any binding work, so a second startConnection arriving meanwhile takes the
        // "already connecting" branch above.
        client.a = 1
        val broadcastManager = client.d
        val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
        val receiver = broadcastManager.c_2 as h0_2
        val receiverContext = broadcastManager.b_2 as Context
        // The flag is set only after registration, so the receiver is registered at most once per
        // client. API 33 and later take a separate registration path.
        if (!receiver.c) {
            if (Build.VERSION.SDK_INT >= 33) {
                androidx.media3.exoplayer.a_2.n(receiverContext, receiver.d.c_2 as h0_2, filter)
            } else {
                receiverContext.registerReceiver(receiver.d.c_2 as h0_2, filter)
            }
            receiver.c = true
        }
        com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Starting in-app billing setup.")
        // Created before bindService so the connection object exists when the bind callback
        // arrives.
        client.h = e0_2(client, listener)
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending")
        // Only the first resolved service is considered, and it must belong to com.android.vending
        // and have a class name.
        val services: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
        // Stays 1 only when a service was found but its serviceInfo is null. 39 means bindService
        // refused, 40 means wrong package or no name, and 41 means no service resolved.
        var errorCode = 1
        if (services != null && !services.isEmpty()) {
            val serviceInfo: ServiceInfo? = services[0].serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                if ("com.android.vending" == packageName && name != null) {
                    val component = ComponentName(packageName, name)
                    val bindIntent = Intent(intent)
                    bindIntent.component = component
                    bindIntent.putExtra("playBillingLibraryVersion", client.b_2)
                    // Flag 1 is Context.BIND_AUTO_CREATE. A true return leaves client.a at 1 and
                    // defers the setup result.
                    if (client.e.bindService(bindIntent, client.h, 1)) {
                        com.google.android.gms.internal.play_billing.p_2.d(
                            "BillingClient",
                            "Service was bonded successfully."
                        )
                        return
                    }
                    com.google.android.gms.internal.play_billing.p_2.e(
                        "BillingClient",
                        "Connection to Billing service is blocked."
                    )
                    errorCode = 39
                } else {
                    com.google.android.gms.internal.play_billing.p_2.e(
                        "BillingClient",
                        "The device doesn't have valid Play Store."
                    )
                    errorCode = 40
                }
            }
        } else {
            errorCode = 41
        }
        // Reset to 0 on every failed bind, so a later startConnection can try again instead of
        // hitting the "already connecting" branch.
        client.a = 0
        com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Billing service unavailable on device.")
        val result = g0_2.c
        client.f.o(d0_2.B(errorCode, 6, result))
        listener.onBillingSetupFinished(result)
    }

    /**
     * Crashlytics gets only non-blank messages. Codes 0 and 1 (user cancelled) map to "", so a
     * cancelled purchase still throws but is not recorded.
     */
    private fun Int.toException(): Exception {
        ui.a_2.d(arrayOf<Any>())
        val errorMessage = getErrorMessage(this)
        return Exception(errorMessage).apply {
            if (errorMessage.isNotBlank()) {
                FirebaseCrashlytics.getInstance().recordException(this)
            }
        }
    }

    /**
     * Codes not listed, such as -3 or 12, fall through to the generic message with the number
     * filled in, exactly as 5 and 6 do.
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

    data class PurchasesUpdatedResponse(
        val responseCode: Int,
        val purchases: List<Purchase>
    )

    // 非同期でブロックし、例外があればthrowする
    suspend fun acknowledgeItem(token: String?) {
        /**
         * The connection is made before the token is checked, so a null token still starts a
         * connection and then throws from inside suspendCoroutine to the caller.
         */
        connectIfNeeded()
        suspendCoroutine<Unit> { continuation ->
            requireNotNull(token) { "Purchase token must be set" }

            val params = b(0)
            params.b = token

            // response code 8 is treated as success as well
            val listener = object : c {
                override fun onAcknowledgePurchaseResponse(result: p_2) {
                    val responseCode = result.a
                    if (responseCode != 0 && responseCode != 8) {
                        continuation.resumeWithException(responseCode.toException())
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
            // Each rejecting branch calls the listener itself, so the continuation is resumed
            // whether or not the work was submitted. If client.g returns non-null, the listener is
            // left to the submitted task.
            val client = billingClient as f_2
            if (!client.a()) {
                val error = g0_2.j
                client.f.o(d0_2.B(2, 3, error))
                listener.onAcknowledgePurchaseResponse(error)
            } else if (TextUtils.isEmpty(params.b)) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Please provide a valid purchase token."
                )
                val error = g0_2.g
                client.f.o(d0_2.B(26, 3, error))
                listener.onAcknowledgePurchaseResponse(error)
            } else if (!client.l) {
                val error = g0_2.b
                client.f.o(d0_2.B(27, 3, error))
                listener.onAcknowledgePurchaseResponse(error)
            } else if (client.g(
                    k0_2(client, params, listener, 3),
                    30000L,
                    android.support.v4.media.q_2(client, listener, 3),
                    client.c()
                ) == null
            ) {
                val error = client.e()
                client.f.o(d0_2.B(25, 3, error))
                listener.onAcknowledgePurchaseResponse(error)
            }
        }
    }

    // 非同期でブロックし、例外があればthrowする
    @Suppress("unused")
    suspend fun consumeItem(token: String?) {
        connectIfNeeded()
        suspendCoroutine<Unit> { continuation ->
            requireNotNull(token) { "Purchase token must be set" }

            val params = a_2(1)
            params.b_2 = token

            // response code 8 is treated as success as well
            val listener = object : q_2 {
                override fun onConsumeResponse(result: p_2, purchaseToken: String) {
                    val responseCode = result.a
                    if (responseCode != 0 && responseCode != 8) {
                        continuation.resumeWithException(responseCode.toException())
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
            // Same rule as acknowledgeItem: every rejecting branch resumes through the listener,
            // and a non-null client.g leaves the reply to the submitted task.
            val client = billingClient as f_2
            if (!client.a()) {
                val error = g0_2.j
                client.f.o(d0_2.B(2, 4, error))
                listener.onConsumeResponse(error, params.b_2)
            } else if (client.g(
                    k0_2(client, params, listener, 2),
                    30000L,
                    i0_2(client, listener, params),
                    client.c()
                ) == null
            ) {
                val error = client.e()
                client.f.o(d0_2.B(25, 4, error))
                listener.onConsumeResponse(error, params.b_2)
            }
        }
    }

    /**
     * Steps run in order. The receiver is stopped first, then the connection's callback target is
     * cleared under its own lock so a late callback finds null, then the service is unbound and
     * the executor shut down.
     */
    fun disconnect() {
        val client = billingClient as f_2
        client.f.q(d0_2.C(12))
        try {
            client.d.t()
            if (client.h != null) {
                val connection = client.h
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            // Unbinding happens only when both the connection and client.g are set. client.h is
            // cleared only on this path, while client.g is always cleared next.
            if (client.h != null && client.g != null) {
                com.google.android.gms.internal.play_billing.p_2.d("BillingClient", "Unbinding from service.")
                client.e.unbindService(client.h)
                client.h = null
            }
            client.g = null
            val executor = client.t
            if (executor != null) {
                executor.shutdownNow()
                client.t = null
            }
        } catch (e: Exception) {
            com.google.android.gms.internal.play_billing.p_2.f(
                "BillingClient",
                "There was an exception while ending connection!",
                e
            )
        } finally {
            // In finally, so even a failed teardown marks the client closed. startConnection then
            // refuses to reconnect it.
            client.a = 3
        }
    }

    /**
     * Any non-zero response is swallowed and returns an empty list, unlike getProductDetails,
     * which throws. An empty result can mean either no subscriptions or a failed query.
     */
    suspend fun getActiveSubscriptions(): List<Purchase> {
        connectIfNeeded()
        return suspendCoroutine { continuation ->
            val params = a_2(3)
            params.b_2 = "subs"
            billingClient.b(b(params), y_2 { billingResult: p_2, purchasesList: List<Purchase> ->
                if (billingResult.a == 0) {
                    continuation.resume(purchasesList)
                } else {
                    continuation.resume(emptyList())
                }
            })
        }
    }

    /**
     * Like getActiveSubscriptions, failures yield an empty list rather than an exception.
     */
    @Suppress("unused")
    suspend fun getUnConsumedPurchases(): List<Purchase> {
        connectIfNeeded()
        return suspendCoroutine { continuation ->
            val params = a_2(3)
            params.b_2 = "inapp"
            billingClient.b(b(params), y_2 { billingResult: p_2, purchasesList: List<Purchase> ->
                if (billingResult.a == 0) {
                    continuation.resume(purchasesList)
                } else {
                    continuation.resume(emptyList())
                }
            })
        }
    }

    suspend fun getAllOneTimePurchasesAsync(): List<PurchaseHistoryRecord> {
        return getAllPurchasesAsync("inapp")
    }

    suspend fun getAllSubscriptionPurchasesAsync(): List<PurchaseHistoryRecord> {
        return getAllPurchasesAsync("subs")
    }

    /**
     * Waits on a CompletableDeferred completed by h_2 instead of suspendCoroutine. Both rejecting
     * branches complete it through historyListener.y, so the await always finishes once a listener
     * call is made.
     */
    private suspend fun getAllPurchasesAsync(productType: String): List<PurchaseHistoryRecord> {
        connectIfNeeded()
        if (productType == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val deferred = CompletableDeferred<com.android.billingclient.api.x_2>(null)
        val historyListener = h_2(deferred, 0)
        val client = billingClient as f_2
        if (!client.a()) {
            val error = g0_2.j
            client.f.o(d0_2.B(2, 11, error))
            historyListener.y(error, null)
        } else if (client.g(
                k0_2(client, productType, historyListener, 0),
                30000L,
                android.support.v4.media.q_2(client, historyListener, 2),
                client.c()
            ) == null
        ) {
            val error = client.e()
            client.f.o(d0_2.B(25, 11, error))
            historyListener.y(error, null)
        }
        // A null record list in the result becomes an empty list.
        return deferred.await().b ?: emptyList()
    }

    /**
     * All argument checks throw inside the suspendCoroutine block, so they reach the caller as
     * exceptions before any request is sent.
     */
    suspend fun getProductDetails(
        productCodes: List<String>,
        productType: String?
    ): List<u_2> {
        connectIfNeeded()
        return suspendCoroutine { continuation ->
            val productList = productCodes.map { productCode ->
                val productBuilder = a0_2()
                productBuilder.a = productCode
                productBuilder.b = productType
                // "first_party" is always rejected here, because no serialized doc id is ever set.
                if ("first_party" == productType) {
                    throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                }
                if (productBuilder.a == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                if (productBuilder.b == null) {
                    throw IllegalArgumentException("Product type must be provided.")
                }
                b0_2(productBuilder)
            }
            val paramsBuilder = h_2(null as g_2?)
            // An empty productCodes list throws rather than returning an empty result.
            if (productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            // "play_pass_subs" entries are excluded from the set, so they may be mixed with one
            // other product type. Two other distinct types throw.
            val productTypes = HashSet<String>()
            for (product in productList) {
                if ("play_pass_subs" != product.b) {
                    productTypes.add(product.b)
                }
            }
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            paramsBuilder.b = i2_2.l(productList)
            val billingParams = z.c(paramsBuilder)
            val listener = v_2 { billingResult: p_2, productDetailsList: List<u_2> ->
                val responseCode = billingResult.a
                if (responseCode == 0) {
                    continuation.resume(productDetailsList)
                } else {
                    continuation.resumeWithException(responseCode.toException())
                }
            }
            val client = billingClient as f_2
            if (!client.a()) {
                val error = g0_2.j
                client.f.o(d0_2.B(2, 7, error))
                listener.onProductDetailsResponse(error, ArrayList())
            } else if (!client.p) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Querying product details is not supported."
                )
                val error = g0_2.p
                client.f.o(d0_2.B(20, 7, error))
                listener.onProductDetailsResponse(error, ArrayList())
            } else if (client.g(
                    k0_2(client, billingParams, listener, 1),
                    30000L,
                    android.support.v4.media.q_2(client, listener, 1),
                    client.c()
                ) == null
            ) {
                val error = client.e()
                client.f.o(d0_2.B(25, 7, error))
                listener.onProductDetailsResponse(error, ArrayList())
            }
        }
    }

    /**
     * Only code 0 returns purchases. Every other code, including a user cancel, throws the
     * exception from toException.
     */
    suspend fun purchaseItem(
        activity: Activity,
        skuDetails: u_2,
        purchaseHistoryRecord: Purchase? = null
    ): List<Purchase> {
        connectIfNeeded()

        val billingResponse = launchBillingFlow(activity, skuDetails, purchaseHistoryRecord)
        if (billingResponse.responseCode == 0) {
            return billingResponse.purchases
        } else {
            // 購入完了失敗時はExceptionを
            throw billingResponse.responseCode.toException()
        }
    }

    private suspend fun launchBillingFlow(
        activity: Activity,
        skuDetails: u_2,
        purchaseHistoryRecord: Purchase?
    ): PurchasesUpdatedResponse {
        // The offer token is taken from the first subscription offer, or from the one-time offer
        val subscriptionOffer = skuDetails.h?.firstOrNull() as t_2?
        val offerToken = subscriptionOffer?.a
        // If both are present, the one-time offer token set below overwrites the subscription
        // offer token. A product with neither offer throws a NullPointerException below.
        val productParamsBuilder = x2_2(null as androidx.media3.common.util.a_2?)
        if (offerToken != null) {
            productParamsBuilder.c_2 = offerToken
        }
        productParamsBuilder.b_2 = skuDetails
        if (skuDetails.a() != null) {
            productParamsBuilder.c_2 = skuDetails.a().d
        }
        if (productParamsBuilder.b_2 as u_2? == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        if (productParamsBuilder.c_2 as String? == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
        }
        val productDetailsParamsList = listOf(k_2(productParamsBuilder))

        val flowBuilder = j_2()
        flowBuilder.d = ArrayList(productDetailsParamsList)
        // With no external transaction id, a purchaseHistoryRecord whose token is empty throws
        // "must be provided", and a non-empty token passes both checks.
        if (purchaseHistoryRecord != null) {
            val purchaseToken = purchaseHistoryRecord.c()
            val hasOldPurchase = !(TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null))
            val hasExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldPurchase && hasExternalTransactionId) {
                throw IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both."
                )
            }
            if (!hasOldPurchase && !hasExternalTransactionId) {
                throw IllegalArgumentException(
                    "Old SKU purchase information(token/id) or original external transaction id must be provided."
                )
            }
            val updateBuilder = m_2()
            updateBuilder.c = purchaseToken
            // Both modes are 0, so no "prorationMode" extra is written later.
            updateBuilder.a = 0
            updateBuilder.b = 0
            updateBuilder.d = null
            val updateParams = l_2()
            updateParams.a = updateBuilder.c as String?
            updateParams.d = updateBuilder.a
            updateParams.e = updateBuilder.b
            updateParams.b = updateBuilder.d as String?
            flowBuilder.x = updateParams
        }

        val skuDetailsList = flowBuilder.w as ArrayList<*>?
        val hasSkuDetails = skuDetailsList != null && !skuDetailsList.isEmpty()
        val builderProductParams = flowBuilder.d as List<*>?
        val hasProductDetails = builderProductParams != null && !builderProductParams.isEmpty()
        if (!hasSkuDetails && !hasProductDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (hasSkuDetails && hasProductDetails) {
            throw IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.")
        }
        if (hasSkuDetails) {
            if ((flowBuilder.w as ArrayList<*>).contains(null)) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
            if ((flowBuilder.w as ArrayList<*>).size > 1) {
                android.support.v4.media.n_2.y((flowBuilder.w as ArrayList<*>)[0])
                throw NullPointerException()
            }
        } else {
            // Every entry after the first must match the first entry's product type unless it is
            // "play_pass_subs". A null entry throws.
            val firstParams = (flowBuilder.d as List<*>)[0] as k_2
            for (index in 0 until (flowBuilder.d as List<*>).size) {
                val params = (flowBuilder.d as List<*>)[index] as k_2?
                    ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                if (index != 0) {
                    val details = params.a
                    if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            // Package names are compared only when neither the first entry nor the current one is
            // "play_pass_subs".
            val packageName = firstParams.a.b.optString("packageName")
            for (item in flowBuilder.d as List<*>) {
                val params = item as k_2
                if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs" &&
                    packageName != params.a.b.optString("packageName")
                ) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
        }

        val flowParams = n_2()
        if (hasSkuDetails) {
            android.support.v4.media.n_2.y((flowBuilder.w as ArrayList<*>)[0])
            throw NullPointerException()
        }
        // True only when product details are present and the first one carries a non-empty
        // "packageName".
        flowParams.a = hasProductDetails &&
            !((flowBuilder.d as List<*>)[0] as k_2).a.b.optString("packageName").isEmpty()
        flowParams.c = flowBuilder.b as String?
        flowParams.d = flowBuilder.c as String?
        flowParams.e = (flowBuilder.x as l_2).a()
        val skus = flowBuilder.w as ArrayList<*>?
        flowParams.g = if (skus != null) ArrayList<Any?>(skus) else ArrayList<Any?>()
        flowParams.b_2 = flowBuilder.a
        val productParams = flowBuilder.d as List<*>?
        flowParams.f = if (productParams != null) {
            i2_2.l(productParams)
        } else {
            com.google.android.gms.internal.play_billing.b.w
        }

        val client = billingClient as f_2
        // Every failure branch reports through client.d(error) and returns that error. The success
        // result g0_2.i is reached only after the purchase activity has been started.
        val launchResult: p_2 = run launch@{
            if (!client.a()) {
                val error = g0_2.j
                client.f.o(d0_2.B(2, 2, error))
                client.d(error)
                return@launch error
            }
            val skuList = ArrayList<Any?>()
            skuList.addAll(flowParams.g as ArrayList<*>)
            val productParamsList = flowParams.f as i2_2
            val skuIterator = skuList.iterator()
            android.support.v4.media.n_2.y(if (skuIterator.hasNext()) skuIterator.next() else null)
            val productIterator = productParamsList.iterator()
            val firstProductParams = (if (productIterator.hasNext()) productIterator.next() else null) as k_2
            val firstProductDetails = firstProductParams.a
            val productId = firstProductDetails.c
            val productType = firstProductDetails.d
            // Subscriptions are refused when client.i is false, before any request is sent.
            if (productType == "subs" && !client.i) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Current client doesn't support subscriptions."
                )
                val error = g0_2.l
                client.f.o(d0_2.B(9, 2, error))
                client.d(error)
                return@launch error
            }
            val updateParams = flowParams.e as m_2
            // True if an account id, profile id, external transaction id, proration mode,
            // package-name flag or personalized-offer flag is set. Any of these needs client.k.
            val hasExtraParams = !(flowParams.c as String? == null && flowParams.d as String? == null &&
                updateParams.d as String? == null && updateParams.a == 0 && updateParams.b == 0 &&
                !flowParams.a && !flowParams.b_2)
            if (hasExtraParams && !client.k) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Current client doesn't support extra params for buy intent."
                )
                val error = g0_2.f
                client.f.o(d0_2.B(18, 2, error))
                client.d(error)
                return@launch error
            }
            if (skuList.size > 1 && !client.o) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Current client doesn't support multi-item purchases."
                )
                val error = g0_2.n
                client.f.o(d0_2.B(19, 2, error))
                client.d(error)
                return@launch error
            }
            // Product-details purchases need client.p, which is checked here before anything is
            // submitted.
            if (!productParamsList.isEmpty() && !client.p) {
                com.google.android.gms.internal.play_billing.p_2.e(
                    "BillingClient",
                    "Current client doesn't support purchases with ProductDetails."
                )
                val error = g0_2.p
                client.f.o(d0_2.B(20, 2, error))
                client.d(error)
                return@launch error
            }

            val handler: Handler = client.c
            val future = if (client.k) {
                val enablePendingPurchases = client.l
                val enableAlternativeBilling = client.s
                val extraParams = Bundle()
                extraParams.putString("playBillingLibraryVersion", client.b_2)
                // A non-zero b takes precedence over a. When both are 0, the key is omitted.
                if (updateParams.b != 0) {
                    extraParams.putInt("prorationMode", updateParams.b)
                } else if (updateParams.a != 0) {
                    extraParams.putInt("prorationMode", updateParams.a)
                }
                if (!TextUtils.isEmpty(flowParams.c as String?)) {
                    extraParams.putString("accountId", flowParams.c as String?)
                }
                if (!TextUtils.isEmpty(flowParams.d as String?)) {
                    extraParams.putString("obfuscatedProfileId", flowParams.d as String?)
                }
                if (flowParams.b_2) {
                    extraParams.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
                }
                if (!TextUtils.isEmpty(updateParams.c as String?)) {
                    extraParams.putString("oldSkuPurchaseToken", updateParams.c as String?)
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(updateParams.d as String?)) {
                    extraParams.putString("originalExternalTransactionId", updateParams.d as String?)
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams.putString("paymentsPurchaseParams", null)
                }
                if (enablePendingPurchases) {
                    extraParams.putBoolean("enablePendingPurchases", true)
                }
                if (enableAlternativeBilling) {
                    extraParams.putBoolean("enableAlternativeBilling", true)
                }
                if (!skuList.isEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    ArrayList<String>()
                    val skuTokenIterator = skuList.iterator()
                    if (skuTokenIterator.hasNext()) {
                        android.support.v4.media.n_2.y(skuTokenIterator.next())
                        throw NullPointerException()
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (skuList.size > 1) {
                        val additionalSkus = ArrayList<String>(skuList.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skuList.size - 1)
                        if (1 < skuList.size) {
                            android.support.v4.media.n_2.y(skuList[1])
                            throw NullPointerException()
                        }
                        extraParams.putStringArrayList("additionalSkus", additionalSkus)
                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    // Initial capacity is size - 1 because the first product is sent separately.
                    // Only entries from index 1 go into "additionalSkus".
                    val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    val serializedDocIds = ArrayList<String>()
                    for (index in 0 until productParamsList.size) {
                        val params = productParamsList[index] as k_2
                        val details = params.a
                        if (!details.f.isEmpty()) {
                            skuDetailsTokens.add(details.f)
                        }
                        // One offer token is added per product, even an empty one. A serialized
                        // doc id or details token is added only when non-empty.
                        offerIdTokens.add(params.b)
                        val serializedDocId = details.g
                        if (!TextUtils.isEmpty(serializedDocId)) {
                            serializedDocIds.add(serializedDocId)
                        }
                        if (index > 0) {
                            additionalSkus.add((productParamsList[index] as k_2).a.c)
                            additionalSkuTypes.add((productParamsList[index] as k_2).a.d)
                        }
                    }
                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    if (!skuDetailsTokens.isEmpty()) {
                        extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (!serializedDocIds.isEmpty()) {
                        extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    if (!additionalSkus.isEmpty()) {
                        extraParams.putStringArrayList("additionalSkus", additionalSkus)
                        extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // An offer token list cannot be sent unless client.m is true. In that case the
                // flow fails before any request.
                if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                    val error = g0_2.o
                    client.f.o(d0_2.B(21, 2, error))
                    client.d(error)
                    return@launch error
                }
                val firstDetails = firstProductParams.a
                val hasSkuPackageName: Boolean
                if (!TextUtils.isEmpty(firstDetails.b.optString("packageName"))) {
                    extraParams.putString("skuPackageName", firstDetails.b.optString("packageName"))
                    hasSkuPackageName = true
                } else {
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    extraParams.putString("accountName", null)
                }
                // A null activity intent is only logged. The proxy extras are added just when the
                // intent carries a non-empty "PROXY_PACKAGE".
                val activityIntent: Intent? = activity.intent
                if (activityIntent == null) {
                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                    extraParams.putString("proxyPackage", proxyPackage)
                    try {
                        extraParams.putString(
                            "proxyPackageVersion",
                            client.e.packageManager.getPackageInfo(proxyPackage, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        // A missing proxy package still sends a version string, so
                        // "proxyPackageVersion" is always present alongside "proxyPackage".
                        extraParams.putString("proxyPackageVersion", "package not found")
                    }
                }
                // The first matching condition wins, in the order 17, 15, 9, 6.
                val apiVersion = if (client.p && !productParamsList.isEmpty()) {
                    17
                } else if (client.n && hasSkuPackageName) {
                    15
                } else if (client.l) {
                    9
                } else {
                    6
                }
                client.g(
                    j0_2(client, apiVersion, productId, productType, flowParams, extraParams),
                    5000L,
                    null,
                    handler
                )
            } else {
                client.g(k0_2(client, productId, productType, 4), 5000L, null, handler)
            }

            try {
                // Waits at most 5000 ms. The same limit is given to client.g, so a slow buy-intent
                // request ends in the TimeoutException branch.
                val buyResult = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                val responseCode = com.google.android.gms.internal.play_billing.p_2.a(buyResult, "BillingClient")
                val debugMessage = com.google.android.gms.internal.play_billing.p_2.c(buyResult, "BillingClient")
                if (responseCode != 0) {
                    com.google.android.gms.internal.play_billing.p_2.e(
                        "BillingClient",
                        "Unable to buy item, Error response code: " + responseCode
                    )
                    val error = p_2()
                    error.a = responseCode
                    error.b = debugMessage
                    client.f.o(d0_2.B(3, 2, error))
                    client.d(error)
                    return@launch error
                }
                val intent = Intent(activity, ProxyBillingActivity::class.java)
                // Reached only with response code 0, which is the case where a "BUY_INTENT"
                // PendingIntent is expected. The purchase result comes back through the listener
                // at the top of the class.
                intent.putExtra("BUY_INTENT", buyResult!!.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(intent)
            } catch (e: TimeoutException) {
                com.google.android.gms.internal.play_billing.p_2.f(
                    "BillingClient",
                    "Time out while launching billing flow. Try to reconnect",
                    e
                )
                val error = g0_2.k
                client.f.o(d0_2.B(4, 2, error))
                client.d(error)
                return@launch error
            } catch (e: CancellationException) {
                com.google.android.gms.internal.play_billing.p_2.f(
                    "BillingClient",
                    "Time out while launching billing flow. Try to reconnect",
                    e
                )
                val error = g0_2.k
                client.f.o(d0_2.B(4, 2, error))
                client.d(error)
                return@launch error
            } catch (e: Exception) {
                com.google.android.gms.internal.play_billing.p_2.f(
                    "BillingClient",
                    "Exception while launching billing flow. Try to reconnect",
                    e
                )
                val error = g0_2.j
                client.f.o(d0_2.B(5, 2, error))
                client.d(error)
                return@launch error
            }
            g0_2.i
        }
        // Launch failures throw here, before the channel is read, so they never consume a queued
        // purchase update.
        if (launchResult.a != 0) {
            throw launchResult.a.toException()
        }
        // Suspends until the next purchase update, the one the started activity produces when it
        // arrives after the queue is empty.
        return purchaseChannel.receive()
    }
}
