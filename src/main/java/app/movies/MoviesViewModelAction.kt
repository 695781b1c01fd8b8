/*
 * Callable that runs one of five MoviesViewModel actions, chosen by kind. Kinds 1 and 3 load
 * movies, either uploaded or playlist movies depending on the current type. Kind 2 fetches the
 * user's playlists, and kind 4 flips the playlist ordering and reloads. Any other kind loads the
 * next page of playlists.
 */
package app.movies

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import jp.co.oblato.fenleno.search.movie.MoviesViewModel

/**
 * Any kind outside 1..4, such as 0 or 5, falls through to the playlist scroll-to-end branch.
 */
class MoviesViewModelAction(
    private val receiver: MoviesViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = dispatch()

    fun dispatch() {
        // The two scroll-to-end branches act only in NotLoading with pages left, so a scroll
        // during a load or after the last page does nothing.
        when (kind) {
            // onMovieScrollToEnd
            1 -> if (receiver.uiState.movieLoadState is PagingLoadState.NotLoading &&
                !receiver.uiState.movieLoadState.endOfPaginationReached
            ) {
                // Equality with DefaultMoviesType.instance means uploaded movies; any other type
                // is loaded as a playlist.
                if (receiver.uiState.moviesType == DefaultMoviesType.instance) {
                    receiver.loadUploadedMovies()
                } else {
                    receiver.loadPlaylistMovies()
                }
            }
            // getMyPlaylists
            2 -> receiver.getMyPlaylists()
            // loadMovies
            3 -> if (receiver.uiState.moviesType == DefaultMoviesType.instance) {
                receiver.loadUploadedMovies()
            } else {
                receiver.loadPlaylistMovies()
            }
            // onOrderingChange
            4 -> {
                // Only DESCENDING maps to ASCENDING, so an unset (null) ordering becomes
                // DESCENDING.
                val ordering = receiver.uiState.playlistOrdering
                receiver.mutableUiState.value = receiver.uiState.copy(
                    playlistOrdering = if (ordering == PlaylistOrdering.DESCENDING) {
                        PlaylistOrdering.ASCENDING
                    } else {
                        PlaylistOrdering.DESCENDING
                    },
                )
                // Clearing the token makes loadPlaylistMovies start again from the first page with
                // the new ordering, instead of continuing the old sequence.
                receiver.nextPageToken = null
                receiver.loadPlaylistMovies()
            }
            // onPlaylistScrollToEnd
            else -> if (receiver.uiState.playlistLoadState is PagingLoadState.NotLoading &&
                !receiver.uiState.playlistLoadState.endOfPaginationReached
            ) {
                receiver.getMyPlaylists()
            }
        }
    }
}
