/*
 * Loads the first page of coin histories and the coin balance for the coin history screen. Both
 * requests run at the same time, and the view model's cursor, list and amount fields are written
 * only after both finish. The list is copied into a new ArrayList, so later pages can be appended
 * to it.
 */
package app.profile.coinhistory

import app.ui.formatNumber
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

public suspend fun CoroutineScope.coinHistoriesLoad(viewModel: CoinHistoriesViewModel) {
  // Both calls run as children of the receiver scope, so a failure in either one fails the scope
  // and skips the updates below.
  val job1 = async {
    viewModel.repository.accountApiClient.getCoinHistories()
  }
  val job2 = async {
    viewModel.repository.getCoinAmount()
  }
  val coinHistories = job1.await()
  val coinAmount = job2.await()
  viewModel.let {
    it.nextCursor = coinHistories.next
    it.histories = ArrayList(coinHistories.results)
    // page holds the purchased amount and lastPage holds the free amount, so purchased 300 and
    // free 20 show a balance of 20 and a total of 320.
    it.page = coinAmount.purchasedAmount
    val freeAmount = coinAmount.freeAmount.also { value -> it.lastPage = value }
    viewModel.balanceText.value = formatNumber(freeAmount)
    viewModel.totalText.value = formatNumber(viewModel.page + viewModel.lastPage)
  }
  // SUCCESS is set only after every field is written, which lets the scroll listener request more
  // pages.
  viewModel.updateLoadState(LoadState.SUCCESS)
}

/** The view model's refresh: loads the first page and the balance. */
class CoinHistoriesLoadCoroutine(private val viewModel: CoinHistoriesViewModel) : suspend (CoroutineScope) -> Unit {
  /**
   * The given scope becomes the receiver, so the async calls belong to it.
   */
  override suspend fun invoke(scope: CoroutineScope) = scope.coinHistoriesLoad(viewModel)
}
