/*
 * Builds the movie tab in Compose: a horizontal row of filter chips above a paged vertical list of
 * movies. MovieListScreen reads the view model's state, clears any pending error and shows it as a
 * toast, and wraps the layout in a touch filter. It also maps each UI callback to a view-model
 * method. MovieListLayout stacks the chips, a divider and the content, and MovieListContent
 * switches between a placeholder and a lazy list. Both lazy lists pass their scroll state and a
 * callback to the OnScrollToEnd effect.
 */
package app.movies

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.OnScrollToEnd as ListScrollEffect
import app.ui.compose.ListDivider
import app.ui.compose.PagingPlaceholderWithText
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.search.movie.MoviesViewModel
import playlist.ui.PlaylistListBuilder

@Composable
fun MovieListLayout(
    uiState: MoviesUiState,
    modifier: Modifier = Modifier,
    onTypeSelected: (MovieTypeFilter) -> Unit = {},
    onMovieClick: (MovieUiModel) -> Unit = {},
    onChipsScroll: () -> Unit = {},
    onListScroll: () -> Unit = {},
    onChipsRetry: () -> Unit = {},
    onRetry: () -> Unit = {},
    onLoadMore: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Filter chips
        MoviesTypeChips(
            state = uiState.playlistLoadState,
            selectedMoviesType = uiState.moviesType,
            playlists = uiState.playlists,
            onSelect = onTypeSelected,
            onScroll = onChipsScroll,
            onRetry = onChipsRetry
        )
        ListDivider()
        // weight(1f) gives the list whatever height the Column has left after the chip row and
        // divider take their natural size.
        MovieListContent(
            uiState = uiState,
            onMovieClick = onMovieClick,
            onListScroll = onListScroll,
            onRetry = onRetry,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onLoadMore = onLoadMore
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MovieListScreen(
    viewModel: MoviesViewModel,
    onMovieClick: (MovieUiModel) -> Unit,
    onTouchDown: () -> Unit,
    modifier: Modifier = Modifier
) {
    val uiState = viewModel.uiState
    // The error is cleared by writing a copy with error = null into mutableUiState before the
    // toast is shown, so the recomposition that the write triggers does not show the same error
    // again.
    uiState.error?.let {
        viewModel.mutableUiState.value = uiState.copy(error = null)
        val context = LocalContext.current
        showErrorToast(context, it)
    }

    // Report touch-downs without consuming the event
    val onTouchEvent = remember(onTouchDown) {
        { event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN fires the callback, which is once per gesture, while moves, ups
                // and cancels are ignored.
                onTouchDown()
            }
            // Returning false leaves the event unconsumed, so the lists and chips underneath still
            // scroll and receive clicks.
            false
        }
    }

    // Two callbacks, onListScroll and onLoadMore, both go to loadNextPage. Chip scrolling goes to
    // fetchMoreMovieTypes, and the two retries go to refreshMoviesType for the chips and refresh
    // for the list.
    MovieListLayout(
        uiState = uiState,
        modifier = modifier.pointerInteropFilter(onTouchEvent = onTouchEvent),
        onTypeSelected = viewModel::setMoviesType,
        onMovieClick = onMovieClick,
        onChipsScroll = viewModel::fetchMoreMovieTypes,
        onListScroll = viewModel::loadNextPage,
        onChipsRetry = viewModel::refreshMoviesType,
        onRetry = viewModel::refresh,
        onLoadMore = viewModel::loadNextPage
    )
}

@Composable
fun MovieListContent(
    uiState: MoviesUiState,
    onMovieClick: (MovieUiModel) -> Unit,
    onListScroll: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit = {},
    listState: LazyListState = rememberLazyListState()
) {
    // With no movies, the placeholder decides from movieLoadState what to show, using onRetry for
    // its retry button. No scroll effect is attached in this branch.
    if (uiState.movies.isEmpty()) {
        PagingPlaceholderWithText(
            loadState = uiState.movieLoadState,
            onRetryButtonClick = onRetry,
            emptyText = stringResource(R.string.placeholder_empty_movies),
            modifier = modifier
        )
    } else {
        // The LazyListScope content from MoviesList is rebuilt only when uiState or one of the
        // three callbacks changes. Any new uiState instance, such as one made by copy, counts as a
        // change.
        val content = remember(uiState, onLoadMore, onMovieClick, onRetry) {
            MoviesList(
                uiState = uiState,
                onNextPage = onLoadMore,
                onMovieClick = onMovieClick,
                onRetry = onRetry
            )
        }
        LazyColumn(
            modifier = modifier,
            state = listState,
            content = content
        )

        // The effect watches the same listState that the LazyColumn uses, so onListScroll reacts
        // to scrolling of this list only.
        ListScrollEffect(listState, onListScroll)
    }
}

@Composable
fun MoviesTypeChips(
    state: PagingLoadState,
    selectedMoviesType: MovieTypeFilter,
    playlists: List<MoviePlaylist>,
    onSelect: (MovieTypeFilter) -> Unit,
    modifier: Modifier = Modifier,
    onScroll: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // This state is local to the chip row, unlike MovieListContent, which lets callers supply
    // their own listState.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = PlaylistListBuilder(
            state = state,
            selectedType = selectedMoviesType,
            onRetry = onRetry,
            items = playlists,
            onSelect = onSelect
        )
    )

    // The chip row's scroll position drives onScroll through the same effect that the movie list
    // uses.
    ListScrollEffect(listState, onScroll)
}
