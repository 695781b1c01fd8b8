/*
 * Loads the first history page into the view model and replaces any list it already holds, setting
 * LOADING before the fetch and SUCCESS after it.
 */
package brireto

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.giftpointhistory.BrireToHistoriesViewModel
import kotlinx.coroutines.CoroutineScope

class LoadFirstPageCoroutine(private val model: BrireToHistoriesViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    BrireToHistoriesViewModel.updateLoadState(model, LoadState.LOADING)
    val response = model.repository.getBrireToHistories()
    model.nextCursor = response.next
    // Copying into an ArrayList gives a mutable list that later addAll calls can append to.
    model.histories = ArrayList(response.results)
    BrireToHistoriesViewModel.updateLoadState(model, LoadState.SUCCESS)
  }
}
