/*
 * Appends the next page of artist results to the view model. LOADING is set before the fetch and
 * SUCCESS after it, which holds off the scroll listener until the page is added.
 */
package app.pelrera

import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState

class LoadNextArtistPageJob(
  private val model: PelreRaViewModel,
  private val query: String,
) {

  suspend fun execute() {
    model.updateLoadState(LoadState.LOADING)
    val page = model.repository.fetchArtistPage(query)
    model.cursor = page.next
    val selectedSize = model.selectedArtistIds.size
    model.items.addAll(
      page.results.map {
        PelreRaItem(
          it,
          when {
            // Every appended item gets the same state, and none is marked selected here.
            selectedSize >= 5 -> SelectionState.DISABLE
            else -> SelectionState.UNSELECT
          }
        )
      }
    )
    model.updateLoadState(LoadState.SUCCESS)
  }
}
