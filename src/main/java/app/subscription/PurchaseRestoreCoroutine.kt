/*
 * Restores subscription purchases. VIP accounts finish at once. Otherwise, every subscription
 * purchase held by the billing client is sent to the backend, and any per-purchase failure is
 * logged and recorded to Crashlytics. PurchaseRestoreCoroutine wraps this pass as a coroutine body
 * for a view model. loadState ends at SUCCESS in both paths, and errorEvent is posted only after
 * the non-VIP pass.
 */
package app.subscription

import ui.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.subscription.SubscriptionViewModel

private suspend fun SubscriptionViewModel.restorePurchases() {
    loadState.postValue(LoadState.LOADING)
    val account = accountRepository.getAccountInfo()
    // A VIP account needs no restore, so only loadState and initialLoad are updated before
    // returning.
    if (account.isVipUser) {
        loadState.postValue(LoadState.SUCCESS)
        initialLoad = true
        return
    }

    val purchases = purchaseRepository.playBillingClient.getAllSubscriptionPurchasesAsync()
    // A failure for one purchase is reported and the remaining purchases are still processed.
    purchases.forEach { purchase -> runCatching {
            purchaseRepository.sendPurchase(
                purchaseToken = purchase.purchaseToken,
                productId = purchase.products.first()
            )

            // Each iteration acknowledges the tokens of all fetched purchases, not only the
            // current one.
            val purchaseTokens = purchases.map { purchase -> purchase.purchaseToken }
            purchaseRepository.acknowledgePurchases(purchaseTokens)
        }.onFailure { error ->
            Throwable(
                "Post all purchases error: ${error.localizedMessage}, purchase token: ${purchase.purchaseToken}",
            ).also {
                AppLog.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }
    loadState.postValue(LoadState.SUCCESS)
    errorEvent.postValue(Unit) // finish()
}

/** The restore pass as a coroutine body, launched when a purchase finds the product already owned. */
fun PurchaseRestoreCoroutine(viewModel: SubscriptionViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { viewModel.restorePurchases() }
