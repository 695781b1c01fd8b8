/*
 * Consumes every one-time purchase that the billing client returns, sends each token and product
 * id to the repository, and then sets purchaseState to SUCCESS. A failure on one purchase is
 * logged to Crashlytics and does not stop the loop.
 */
package evrara

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import ui.AppLog

suspend fun consumePurchases(viewModel: EvraRaViewModel) {
    viewModel.purchaseState.setValue(LoadState.LOADING)
    val pendingList =
        viewModel.purchaseRepository.playBillingClient.getAllOneTimePurchasesAsync()
    pendingList.forEach {
        // 消費
        try {
            val purchaseToken = it.purchaseToken
            // If consuming throws, sendPurchase is skipped for that purchase.
            viewModel.purchaseRepository.playBillingClient.consumeItem(purchaseToken)
            val productId = it.products.first()
            viewModel.purchaseRepository.sendPurchase(
                purchaseToken,
                productId
            )
        } catch (e: Exception) {
            val error = Throwable(
                "Post purchase error: " +
                        "${e.localizedMessage}, purchase token: ${it.purchaseToken}"
            )
            AppLog.report()
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }
    viewModel.hasLoaded = false
    viewModel.purchaseState.setValue(LoadState.SUCCESS)
    // Unit is posted to errorEvent on every run, after SUCCESS.
    Unit.also { viewModel.errorEvent.setValue(it) }
}
