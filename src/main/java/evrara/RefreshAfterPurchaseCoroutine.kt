/*
 * Stores the balance given by a purchase, refreshes the purchase repository, sets purchaseState to
 * SUCCESS, and then reloads the products through the view model.
 */
package evrara

import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

suspend fun refreshAfterPurchase(
    viewModel: EvraRaViewModel,
    purchasedAmount: Int,
    freeAmount: Int,
) {
    EvraRaViewModel.updateBalance(viewModel, purchasedAmount, freeAmount)
    viewModel.purchaseRepository.refresh()
    viewModel.purchaseState.setValue(LoadState.SUCCESS)
    viewModel.loadProducts()
}
