/*
 * Shows a placeholder while the movie list is empty, or else a one-column grid of movie items that
 * asks the view model for more when scrolled to its end. Both paths pass the view model through
 * RetryScrollActionReference: 0 for the placeholder and 2 for the end-of-list action.
 */
package app.songdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.MovieItem
import app.ui.compose.OnScrolledToEnd
import app.ui.compose.PagingPlaceholderWithText
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.songdetail.SongDetailViewModel

/** The movies sung to the song: a grid that loads its next page at the end, or a placeholder. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SongMoviesGrid(viewModel: SongDetailViewModel, onMovieClick: (List<Movie>, Int) -> Unit, modifier: Modifier = Modifier) {
    // collectAsState recomposes this function on each new state, so the switch between placeholder
    // and grid follows the list.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val movies = uiState.movies as List<Movie>
    // An empty list returns early, so no grid state is remembered and OnScrolledToEnd is not set
    // up until movies arrive.
    if (movies.isEmpty()) {
        PagingPlaceholderWithText(uiState.loadState, RetryScrollActionReference(viewModel, 0), stringResource(R.string.placeholder_empty_movies), modifier)
        return
    }
    val gridState = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Fixed(1),
        modifier = modifier,
        state = gridState,
        contentPadding = PaddingValues(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Each tap passes the whole list and the tapped index; for example, the third item gives
        // index 2.
        itemsIndexed(movies) { index, movie ->
            MovieItem(MovieUiModel(movie), onClick = { onMovieClick(movies, index) })
        }
    }
    OnScrolledToEnd(gridState, RetryScrollActionReference(viewModel, 2))
}
