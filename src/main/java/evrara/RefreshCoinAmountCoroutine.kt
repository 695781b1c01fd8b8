/*
 * Refreshes the purchase data, then reads the coin balance and stores its purchased and free
 * amounts, with purchaseState going from LOADING to SUCCESS.
 */
package evrara

import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

suspend fun refreshCoinAmount(viewModel: EvraRaViewModel) {
    viewModel.purchaseState.setValue(LoadState.LOADING)
    viewModel.purchaseRepository.refresh()
    val coinAmount = viewModel.accountRepository.getCoinAmount()
    EvraRaViewModel.updateBalance(viewModel, coinAmount.purchasedAmount, coinAmount.freeAmount)
    viewModel.purchaseState.setValue(LoadState.SUCCESS)
}
