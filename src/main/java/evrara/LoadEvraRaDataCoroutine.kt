package evrara

import kotlinx.coroutines.CoroutineScope
import jp.co.oblato.fenleno.evrara.EvraRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import app.coroutine.CoroutineLauncher

internal suspend fun loadEvraRaData(
    scope: CoroutineScope,
    viewModel: EvraRaViewModel,
) {
    viewModel.productsLoadState.setValue(LoadState.LOADING)

    // Both requests start before either is awaited, so they run concurrently in scope.
    val productsDeferred = CoroutineLauncher.launchAsync(
        scope = scope,
        producer = { loadProducts(viewModel) },
    )
    val coinAmountDeferred = CoroutineLauncher.launchAsync(
        scope = scope,
        producer = { fetchCoinAmount(viewModel) },
    )

    // addAll appends to whatever products already holds.
    viewModel.products.addAll(productsDeferred.await())
    val coinAmount = coinAmountDeferred.await()
    viewModel.updateBalance(coinAmount.purchasedAmount, coinAmount.freeAmount)
    viewModel.productsLoadState.setValue(LoadState.SUCCESS)
}
