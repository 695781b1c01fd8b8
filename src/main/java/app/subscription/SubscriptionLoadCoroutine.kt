/*
 * Appends the repository's subscriptions to pendingProducts, then sets loadState to SUCCESS; if
 * the load throws, the state is left unchanged.
 */
package app.subscription

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.subscription.SubscriptionViewModel

suspend fun SubscriptionViewModel.loadSubscriptions() {
    this.pendingProducts.addAll(this.purchaseRepository.loadSubscriptions())
    this.loadState.setValue(LoadState.SUCCESS)
}
