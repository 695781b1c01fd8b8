/*
 * Switches the displayed movie type. It stores the new type, clears the playlist ordering and page
 * token so loading restarts from the first page, then loads either uploaded or playlist movies.
 */
package app.movies

import jp.co.oblato.fenleno.search.movie.MoviesViewModel

class SetMoviesTypeFunction(private val receiver: MoviesViewModel) : (MovieTypeFilter) -> Unit {
    override fun invoke(p1: MovieTypeFilter): Unit = with(receiver) {
        mutableUiState.value = uiState.copy(moviesType = p1, playlistOrdering = null)
        // Must be cleared before loading, or the loader would continue the previous type's paging.
        nextPageToken = null
        if (uiState.moviesType == DefaultMoviesType.instance) {
            loadUploadedMovies()
        } else {
            loadPlaylistMovies()
        }
    }
}
