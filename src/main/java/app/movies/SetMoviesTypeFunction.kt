package app.movies

import jp.co.oblato.fenleno.search.movie.MoviesViewModel

class SetMoviesTypeFunction(private val receiver: MoviesViewModel) : (MoviesType) -> Unit {
    override fun invoke(p1: MoviesType): Unit = with(receiver) {
        mutableUiState.value = uiState.copy(moviesType = p1, playlistOrdering = null)
        // Cleared so the new type loads from its first page, not another type's token.
        nextPageToken = null
        if (uiState.moviesType == UploadedMoviesType) {
            loadUploadedMovies()
        } else {
            loadPlaylistMovies()
        }
    }
}
