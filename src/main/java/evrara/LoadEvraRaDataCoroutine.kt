/*
 * Fetches the products and the coin balance in parallel, then stores both on the view model, with
 * productsLoadState going from LOADING to SUCCESS.
 */
package evrara

import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun loadEvraRaData(
    viewModel: EvraRaViewModel,
) = coroutineScope {
    viewModel.productsLoadState.setValue(LoadState.LOADING)

    // If either call fails, coroutineScope cancels the other and rethrows, so SUCCESS is not set.
    val productsDeferred = async { loadProducts(viewModel) }
    val coinAmountDeferred = async { fetchCoinAmount(viewModel) }

    viewModel.products.addAll(productsDeferred.await())
    val coinAmount = coinAmountDeferred.await()
    EvraRaViewModel.updateBalance(viewModel, coinAmount.purchasedAmount, coinAmount.freeAmount)
    viewModel.productsLoadState.setValue(LoadState.SUCCESS)
}
