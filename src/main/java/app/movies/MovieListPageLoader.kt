/*
 * Loads one page of movies into the view model's UI state. It marks the state as loading, picks
 * the first-page call or the token call based on nextPageToken, and merges the results. It then
 * stores the new token and marks the state as not loading, with end of pagination reached once no
 * token remains.
 */
package app.movies

import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.movie.MoviesViewModel

class MovieListPageLoader(private val viewModel: MoviesViewModel) {
    suspend fun load() {
        viewModel.mutableUiState.value = viewModel.uiState.copy(movieLoadState = PagingLoadState.Loading)

        val pageToken = viewModel.nextPageToken
        val response = viewModel.movieRepository.let { repository ->
            when (pageToken) {
                // A null token means the first page: uploaded movies are fetched and replace the
                // current list outright.
                null -> repository.fetchUploadedMovies(true, false)
                else -> repository.fetchMoviesByQuery(pageToken, false)
            }
        }

        val movieUiModels = when (pageToken) {
            null -> response.results.map { MovieUiModel(it) }
            else -> response.results.map { MovieUiModel(it) }.let { page ->
                (viewModel.uiState.movies.filterNot { old -> page.any { it.id == old.id } } + page).distinctBy { it.id }
            }
        }

        // Stored before the state update because endOfPaginationReached is computed from this
        // field.
        viewModel.nextPageToken = response.next
        viewModel.mutableUiState.value = viewModel.uiState.copy(
            movieLoadState = PagingLoadState.NotLoading(viewModel.nextPageToken == null),
            movies = movieUiModels,
        )
    }
}
