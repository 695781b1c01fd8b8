/*
 * Runs a subscription purchase for the view model. It checks login and activation, launches the
 * billing flow, reports each returned purchase to the backend and acknowledges the unacknowledged
 * ones. It then logs analytics and signals completion. The login and activation checks emit
 * account error events and return before any purchase starts. loadState moves to LOADING only
 * after the billing flow returns, and to SUCCESS at the end.
 */
package app.subscription

import android.app.Activity
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.AvailableProduct
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.subscription.SubscriptionViewModel

suspend fun SubscriptionViewModel.purchaseFlow(
    activity: Activity,
    availableProduct: AvailableProduct,
) {
    if (!accountRepository.isLoggedIn) {
        AccountErrorEvent(
            AccountErrorType.NOT_LOGGED_IN,
            LoginRequiredAction.SUBSCRIPTION_PURCHASE,
        ).also { eventBus.emitEvent(it) }
        return
    } else {
        // initialLoad is cleared while the account is fetched and set back to true only on the
        // activation failure path.
        initialLoad = false
        val account = accountRepository.getAccountInfo()
        if (!account.isActive) {
            eventBus.emitEvent(AccountErrorEvent(AccountErrorType.ACTIVATION_REQUIRED, null))
            initialLoad = true
            return
        }
    }

    val purchases = purchaseRepository.launchPurchase(activity, availableProduct)
    loadState.postValue(LoadState.LOADING)
    purchases.forEach { purchase ->
        purchaseRepository.sendPurchase(
            purchaseToken = purchase.purchaseToken,
            productId = purchase.products.first(),
        )
    }
    purchaseRepository.acknowledgePurchases(
        purchases
            .filterNot { purchase -> purchase.isAcknowledged }
            .map { purchase -> purchase.purchaseToken },
    )
    purchases.forEach { purchase ->
        val availablePrice = availableProduct.getPriceAmountMicros() / 1_000_000f
        val currencyCode = availableProduct.getPriceCurrencyCode()
        val orderId = purchase.orderId
        // Purchases without an order id, or products without a currency code, are not logged to
        // analytics.
        if (orderId != null && currencyCode != null) {
            analyticsHelper.logPurchase(orderId, availablePrice.toDouble(), currencyCode)
        }
    }
    loadState.postValue(LoadState.SUCCESS)
    errorEvent.postValue(Unit) // finish()
}
