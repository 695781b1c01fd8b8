/*
 * Renders the lives list: a header with the total count, then either a placeholder when no lives
 * are loaded or a grid of live cells. LivesGrid reads the view model's UI state on each
 * composition, shows any pending error as a toast after clearing it from state, and wraps both
 * branches in pull-to-refresh. Refresh and end-of-scroll callbacks are bound to the view model
 * through LivesActionRef, and a tapped cell passes its own item to onLiveClick.
 */
package live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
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
import app.theme.LocalThemeColors
import app.ui.compose.AdaptiveGridCells
import app.ui.compose.PagingPlaceholderWithText
import app.ui.formatNumber
import app.ui.compose.OnScrolledToEnd
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.home.live.LivesViewModel

/**
 * Inserts the count, formatted by formatNumber, into the live_count string resource.
 */
@Composable
internal fun Header(livesState: LivesUiState, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(id = R.string.live_count, formatNumber(livesState.livesCount)),
        modifier = modifier.padding(8.dp),
        textAlign = TextAlign.Center,
        color = LocalThemeColors.current.secondary,
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.Bold,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LivesGrid(
    viewModel: LivesViewModel,
    onLiveClick: (LiveUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The state is read once here; refreshing feeds both the pull state and the indicator, so they
    // stay in step.
    val livesState = viewModel.uiState
    val refreshing = livesState.refreshing
    // The second argument is the callback the pull gesture runs to refresh.
    val pullRefreshState =
        rememberPullRefreshState(refreshing, LivesActionRef(2, viewModel))

    // Clear the error first so it is shown only once
    livesState.error?.let { t ->
        // Mask 15 keeps every field but the error.
        viewModel.state.value = LivesUiState.`copy$default`(livesState, null, false, 0, null, null, 15)
        // The state is written during composition, so the next recomposition sees a null error and
        // skips this block.
        LocalContext.current.showErrorToast(t)
    }
    // The Box holds both the content and the indicator, so pull-to-refresh works whether or not
    // the list is empty.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        if (livesState.lives.isEmpty()) {
            // The vertical scroll gives the pull gesture a scrollable child even with no items,
            // since pullRefresh reacts to nested scrolling.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                // The header stays visible above the placeholder, so an empty list still shows its
                // count.
                Header(livesState, Modifier.fillMaxWidth())

                // Gets the current load state, a callback bound to the view model and the
                // empty-list text.
                PagingPlaceholderWithText(
                    livesState.loadState,
                    LoadLivesRef(0, viewModel),
                    stringResource(id = R.string.placeholder_empty_lives),
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
        } else {
            val lazyGridState = rememberLazyGridState()
            // Column size is (320.dp / 2).value, which is 160f, passed as a plain float.
            LazyVerticalGrid(
                columns = AdaptiveGridCells((320.dp / 2).value),
                modifier = Modifier.fillMaxSize(),
                state = lazyGridState,
                contentPadding = PaddingValues(start = 6.dp, end = 6.dp, bottom = 6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The header is the grid's first item and spans the full line, so it scrolls away
                // with the cells.
                item(span = FullLineSpan, content = LivesGridHeaderItem(livesState))
                // LiveCellContentWrapper returns a composable that is invoked at once with the
                // trailing ().
                items(livesState.lives as List<LiveUiModel>) { item ->
                    // A live with a match partner gets the match cell.
                    LiveCellContentWrapper(if (item.matchUser == null) 0 else 1, item, LiveClickAction(onLiveClick, item), Modifier)()
                }
            }

            // Called after the grid so it watches the same lazyGridState the grid scrolls.
            OnScrolledToEnd(lazyGridState, LivesActionRef(1, viewModel))
        }
        // Drawn last in the Box so it sits above the content, centered at the top.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
