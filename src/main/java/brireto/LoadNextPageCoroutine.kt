/*
 * Appends another page of histories for the given user to the view model's list, setting the load
 * state to LOADING during the fetch and to SUCCESS afterward.
 */
package brireto

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesViewModel
import kotlinx.coroutines.CoroutineScope

class LoadNextPageCoroutine(private val model: BrireToHistoriesViewModel, private val userId: String) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    BrireToHistoriesViewModel.updateLoadState(model, LoadState.LOADING)
    val response = model.repository.accountApiClient.getBrireToHistories(userId)
    model.nextCursor = response.next
    // Results go after the existing items, so the list grows in page order.
    model.histories.addAll(response.results)
    BrireToHistoriesViewModel.updateLoadState(model, LoadState.SUCCESS)
  }
}
