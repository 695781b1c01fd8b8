/*
 * Fetches the page at the given cursor and appends its artists to the LegacyArtistsViewModel's
 * list, bracketing the fetch with LOADING and SUCCESS states.
 */
package search.artist.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.search.artist.LegacyArtistsViewModel

internal class LoadMoreArtists(
    private val viewModel: LegacyArtistsViewModel,
    private val query: String
) {

    suspend operator fun invoke() {
        LegacyArtistsViewModel.updateLoadState(viewModel, LoadState.LOADING)
        val repository = viewModel.repository
        val response = repository.fetchArtistPage(query)
        // Stores the next cursor; the new results are appended as they are, with no deduplication.
        viewModel.query = response.next
        viewModel.artists.addAll(response.results.toMutableList())
        LegacyArtistsViewModel.updateLoadState(viewModel, LoadState.SUCCESS)
    }
}
