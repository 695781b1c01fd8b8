/*
 * Runs one coin purchase as a coroutine body: it starts the billing flow, consumes and syncs what
 * was bought, then logs each order to analytics. hasLoaded and purchaseState on the shared view
 * model guard against a second run while one is in progress. If a step throws, the billing case of
 * ViewModelErrorHandler resets them.
 */
package evrara

import android.app.Activity
import com.android.billingclient.api.Purchase
import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.AvailableProduct
import jp.co.oblato.fenleno.data.entity.LoadState
import timber.log.Timber

class PurchaseCoinsJob(private val product: AvailableProduct, private val viewModel: EvraRaViewModel, private val activity: Activity) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ProductListController launches when a product row is tapped. */
    constructor(product: AvailableProduct, viewModel: EvraRaViewModel, activity: Activity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(product, viewModel, activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = purchase()

    suspend fun purchase() {
        Timber.d(product.toString())

        // Returns early while a billing flow is open (hasLoaded) or while a consume and sync is
        // running (LOADING).
        if (viewModel.hasLoaded || viewModel.purchaseState.value == LoadState.LOADING) {
            return
        }

        viewModel.hasLoaded = true

        val purchases: List<Purchase> = viewModel.purchaseRepository.playBillingClient.purchaseItem(activity, product.productDetails)

        viewModel.hasLoaded = false
        viewModel.purchaseState.value = LoadState.LOADING
        viewModel.purchaseRepository.consumePurchases(purchases)
        viewModel.purchaseRepository.syncPurchases(purchases)
        viewModel.purchaseState.value = LoadState.SUCCESS

        purchases.forEach {
            // Micros are converted in float precision before widening
            val price = (product.getPriceAmountMicros() / 1E6F).toDouble()
            val currency = product.getPriceCurrencyCode()
            val orderId = it.orderId

            if (orderId != null && currency != null) {
                viewModel.analytics.logPurchase(orderId, price, currency)
            }
        }

        viewModel.errorEvent.value = Unit
    }
}
