/*
 * Renders a section's movies as a pull-to-refresh screen driven by SectionDetailViewModel's UI
 * state. SectionMoviesGrid reads the state once per composition, shows any pending error as a
 * toast after clearing it in the view model, and then picks one of two layouts. With no movies it
 * shows the count Header over a paging placeholder; otherwise it shows an adaptive grid filled by
 * SectionListBuilder, plus a trigger that fires at the end of scrolling. Refresh, retry and
 * load-more callbacks are all DetailCallbackAdapter instances built on the same view model.
 */
package app.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.menu.SectionListBuilder
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import app.ui.compose.AdaptiveGridCells
import app.ui.compose.PagingPlaceholderWithText
import app.ui.formatNumber
import app.ui.showErrorToast
import app.ui.compose.OnScrolledToEnd
import androidx.compose.material.ExperimentalMaterialApi
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.home.recommendedmovie.detail.SectionDetailViewModel

/**
 * Shows uiState.moviesCount, run through formatNumber and inserted into the movie_count string
 * resource.
 */
@Composable
fun Header(uiState: SectionDetailUiState, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.movie_count, formatNumber(uiState.moviesCount)),
        modifier = modifier.padding(8.dp),
        color = FenlenoTheme.colors.secondary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleSmall
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SectionMoviesGrid(
    viewModel: SectionDetailViewModel,
    onMovieClick: (movies: List<Movie>, position: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // One snapshot per composition, so refreshing, error, movies and loadState below all come from
    // the same state value.
    val uiState = viewModel.getUiState()

    val refreshing = uiState.refreshing
    // The refreshing flag is passed again on each composition, so the indicator follows the view
    // model's state and not just the gesture.
    val pullRefreshState = rememberPullRefreshState(refreshing, DetailCallbackAdapter(viewModel, 4))

    val error = uiState.error
    if (error != null) {
        // Clear the error so it is shown only once.
        viewModel.uiState.value = uiState.copy(error = null)
        // Uses the local error captured before the state was cleared, so the message is not lost.
        LocalContext.current.showErrorToast(error)
    }

    // The modifier is on the outer Box, so the pull gesture covers both the empty column and the
    // grid.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        if (uiState.movies.isEmpty()) {
            // pullRefresh reacts to nested scrolling, so the empty layout is made scrollable to
            // keep the pull gesture working when there is nothing to scroll.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                Header(uiState, Modifier.fillMaxWidth())
                PagingPlaceholderWithText(
                    loadState = uiState.loadState,
                    onRetryButtonClick = DetailCallbackAdapter(viewModel, 1),
                    emptyText = stringResource(id = R.string.placeholder_empty_movies),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }

        } else {
            // Remembered only inside this branch, so the grid's scroll position is discarded
            // whenever the list becomes empty and is recreated when movies return.
            val lazyGridState = rememberLazyGridState()
            // Column width is given as the plain number 160 taken from 160.dp; items come from
            // SectionListBuilder with the state, click callback and view model.
            LazyVerticalGrid(
                columns = AdaptiveGridCells(160.dp.value),
                modifier = Modifier
                    .fillMaxSize(),
                state = lazyGridState,
                contentPadding = PaddingValues(start = 6.dp, end = 6.dp, bottom = 6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                content = SectionListBuilder(uiState, onMovieClick, 0, viewModel, 4),
            )

            // Requests more movies once the grid is scrolled to its end.
            OnScrolledToEnd(lazyGridState, DetailCallbackAdapter(viewModel, 3))
        }

        // Declared after the content so it draws on top of either layout, centred at the top of
        // the Box.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
