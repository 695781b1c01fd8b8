/*
 * Loads a page of the user's playlists into the UI state, using viewModel.query as the paging
 * token. A null query fetches the first page and replaces the list, while a non-null query fetches
 * that page and appends it. Unlike the movie loaders, this loader sets no Loading state before the
 * request.
 */
package app.movies

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.movie.MoviesViewModel

class PlaylistPageLoader(private val viewModel: MoviesViewModel) {

    suspend fun load() {
        val query = viewModel.query
        val playlistResult = run {
            viewModel.playlistRepository.let { repository ->
                when (query) {
                    null -> repository.fetchPlaylists()
                    else -> repository.accountClient.getPlaylists(query)
                }
            }
        }

        // distinctBy keeps the first entry per id, so the page is appended: current [B,C] plus new
        // [A,B] gives [B,C,A].
        val playlists = playlistResult.results.let { results ->
            // paging で適用した場合は、現在のリストと結合する
            if (query == null) {
                results
            } else {
                (viewModel.uiState.playlists + results).distinctBy { it.id }
            }
        }

        // The response's next token becomes the query for the following call; a null value both
        // marks the end of pagination and makes the next load start again from the first page.
        viewModel.query = playlistResult.next
        viewModel.mutableUiState.value = viewModel.uiState.copy(
            playlists = playlists,
            playlistLoadState = PagingLoadState.NotLoading(
                endOfPaginationReached = viewModel.query == null,
            ),
        )
    }
}
