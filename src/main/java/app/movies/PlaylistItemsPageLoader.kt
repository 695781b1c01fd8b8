/*
 * Loads one page of a playlist's items into the movie list. It marks the state as loading and
 * requests the first page with the playlist id and current ordering when there is no token, or the
 * next page by token otherwise. Each item's movie is converted to a MovieUiModel. The next token
 * and the ordering reported by the response are then written back to the UI state.
 */
package app.movies

import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import jp.co.oblato.fenleno.search.movie.MoviesViewModel

class PlaylistItemsPageLoader(
    private val viewModel: MoviesViewModel,
    private val playlist: PlaylistsType,
) {
    suspend fun load() {
        viewModel.mutableUiState.value = viewModel.uiState.copy(movieLoadState = PagingLoadState.Loading)

        val pageToken = viewModel.nextPageToken
        // Null while no ordering has been chosen; it is only sent with the first-page request,
        // because the token request takes no ordering.
        val ordering = viewModel.uiState.playlistOrdering?.ordering
        val response = viewModel.playlistRepository.let { repository ->
            when (pageToken) {
                null -> repository.accountClient.getPlaylistItems(playlist.id, ordering, true)
                else -> repository.accountClient.getPlaylistItems(pageToken)
            }
        }

        val results = when (pageToken) {
            // Later pages are appended to current movies; duplicates by id keep the shown entry.
            null -> response.results.map { MovieUiModel(it.movie) }
            else -> (viewModel.uiState.movies + response.results.map { MovieUiModel(it.movie) }).distinctBy { it.id }
        }

        // Stored first because endOfPaginationReached below is derived from it.
        viewModel.nextPageToken = response.next
        // playlistOrdering is replaced by the ordering the response reports, and becomes null when
        // the response gives none.
        viewModel.mutableUiState.value = viewModel.uiState.copy(
            movieLoadState = PagingLoadState.NotLoading(viewModel.nextPageToken == null),
            movies = results,
            playlistOrdering = response.ordering?.let { PlaylistOrdering.fromOrdering(it) },
        )
    }
}
