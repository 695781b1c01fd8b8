/*
 * Fetches the coin history page after a cursor and appends it to the list that the first load
 * built. It then moves nextCursor forward and marks loading as finished.
 */
package app.profile.coinhistory

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.coinhistory.CoinHistoriesViewModel

public suspend fun coinHistoriesMore(viewModel: CoinHistoriesViewModel, cursor: String) {
  val coinHistories = viewModel.repository.accountApiClient.getCoinHistories(cursor)
  viewModel.let {
    it.nextCursor = coinHistories.next
    // The results are appended, not replaced, so earlier pages stay in the list.
    it.histories.addAll(coinHistories.results)
  }
  viewModel.updateLoadState(LoadState.SUCCESS)
}

/** The view model's loadMore: appends the page after cursor. */
class CoinHistoriesMoreCoroutine(private val viewModel: CoinHistoriesViewModel, private val cursor: String) :
  suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /**
   * The scope argument is not used; the fetch runs directly in the caller's coroutine.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = coinHistoriesMore(viewModel, cursor)
}
