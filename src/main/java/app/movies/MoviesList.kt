package app.movies

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.compose.LoadingFooter
import app.ui.compose.MovieItem
import jp.co.oblato.fenleno.data.entity.MovieUiModel

/**
 * The rows of the movie list: one row a movie, then while more pages remain a loading footer that
 * offers retry after a failure. The next page itself is asked for by the list's scroll effect.
 */
class MoviesList(
    private val uiState: MoviesUiState,
    private val onNextPage: () -> Unit,
    private val onMovieClick: (MovieUiModel) -> Unit,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(uiState.movies, key = { it.id }) { movie -> MovieItem(movie, onClick = { onMovieClick(movie) }) }
        val loadState = uiState.movieLoadState
        if (!loadState.endOfPaginationReached) {
            scope.item { LoadingFooter(loadState, onRetry) }
        }
    }
}
