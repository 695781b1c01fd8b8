package evrara

import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

internal suspend fun refreshCoinAmount(viewModel: EvraRaViewModel) {
    viewModel.purchaseState.setValue(LoadState.LOADING)
    // The refresh finishes before the balance is read; a throw here leaves the state at LOADING.
    viewModel.purchaseRepository.refresh()
    val coinAmount = viewModel.accountRepository.getCoinAmount()
    viewModel.updateBalance(coinAmount.purchasedAmount, coinAmount.freeAmount)
    viewModel.purchaseState.setValue(LoadState.SUCCESS)
}
