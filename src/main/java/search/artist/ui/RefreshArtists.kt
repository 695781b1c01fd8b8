/*
 * Replaces the LegacyArtistsViewModel's artist list with the first page for its lastQuery,
 * resetting the paging cursor and the total count.
 */
package search.artist.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.search.artist.LegacyArtistsViewModel
import kotlinx.coroutines.delay

internal class RefreshArtists(
    private val viewModel: LegacyArtistsViewModel,
    private val delayFirstLoad: Boolean
) {
    suspend operator fun invoke() {
        // Shows LOADING only when the list is empty and the query is blank, so a search keeps the
        // existing items on screen.
        if (viewModel.artists.isEmpty() && viewModel.lastQuery.isBlank()) {
            LegacyArtistsViewModel.updateLoadState(viewModel, LoadState.LOADING)
        }
        if (delayFirstLoad) {
            // 初回の Loading 表示時間を調整
            delay(500)
        }
        val repository = viewModel.repository
        val response = repository.listArtists(viewModel.lastQuery)
        // totalCount is -1 for a blank query and the response count otherwise.
        viewModel.totalCount = if (viewModel.lastQuery.isBlank()) -1 else response.count
        viewModel.query = response.next
        // The clear runs only after the fetch returns, so a request that throws leaves the old
        // list in place.
        viewModel.artists.clear()
        viewModel.artists.addAll(response.results)
        LegacyArtistsViewModel.updateLoadState(viewModel, LoadState.SUCCESS)
    }
}
