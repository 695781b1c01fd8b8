/*
 * Reloads the first page of artist results for the current query, optionally after a 500 ms pause,
 * and rebuilds the view model's items. When a user ID exists, the user's favorites are merged into
 * artistsLiveData and their IDs mark matching results as selected.
 */
package app.pelrera

import jp.co.oblato.fenleno.artistdetail.update.PelreRaViewModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.Artist
import jp.co.oblato.fenleno.data.entity.response.PagingResponse
import kotlinx.coroutines.delay

class SearchArtistsJob(
  private val model: PelreRaViewModel,
  private val delayBeforeSearch: Boolean,
) {

  suspend fun execute() {
    // LOADING is shown only on a first, unfiltered load. Refreshing an existing list or a typed
    // query keeps the current state.
    if (model.items.isEmpty() && model.query.isBlank()) {
      model.updateLoadState(LoadState.LOADING)
    }
    if (delayBeforeSearch) {
      val delayTime = 500L
      delay(delayTime)
    }
    val selectedIds = mutableListOf<Int>()
    model.account.userId?.let { userId ->
      val favorites = model.sessionStore.getFavoriteArtists(userId.toInt())
      val favoriteArtists = favorites.results.map { it.favoriteArtist }
      val artistIds = model.artistsLiveData.value.orEmpty().map { it.id }
      // Skips artists already in artistsLiveData; for example, existing IDs [1,2] and favorite IDs
      // [2,3] merge to [1,2,3].
      val filteredList = favoriteArtists
        .filterNot { artistIds.contains(it.id) }
      val mergeList = mutableListOf<Artist>()
        .apply {
          addAll(model.artistsLiveData.value.orEmpty())
          addAll(filteredList)
        }
      model.artistsLiveData.value = mergeList
      selectedIds.addAll(favoriteArtists.map { it.id })
    }

    val query = model.query
    val apiClient = model.repository.apiClient
    // A blank query lists artists without a filter; queries longer than 20 characters yield an empty page
    val page = when {
      query.isBlank() -> apiClient.searchArtists(null, 20)
      query.length > 20 -> PagingResponse<Artist>(0, null, emptyList())
      else -> apiClient.searchArtists(query, 20)
    }
    // A blank query stores -1; otherwise the page's count is stored.
    model.selectedIndex = if (model.query.isBlank()) -1 else page.count
    model.cursor = page.next
    // Cleared only after the fetch returns, so a failed fetch leaves the old items in place.
    model.items.clear()
    val selectedSize = selectedIds.size
    val items = page.results.map {
      val state: SelectionState = when {
        // Favorites stay selected even past five. Other results are disabled once five favorite
        // IDs exist.
        selectedIds.contains(it.id) -> SelectionState.SELECTION
        selectedSize >= 5 -> SelectionState.DISABLE
        else -> SelectionState.UNSELECT
      }
      PelreRaItem(it, state)
    }
    model.items.addAll(items)
    model.updateLoadState(LoadState.SUCCESS)
  }
}
