/*
 * Draws the events screen as a pull-to-refresh box that holds either a paging placeholder or a
 * lazy list built by EventsListContent, with the refresh indicator on top. Everything shown comes
 * from EventsUiState, and user actions leave only through the callbacks. The list's scroll state
 * is also handed to OnScrollToEnd together with onScrollToEnd.
 */
package app.events2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.PagingPlaceholderWithText
import jp.co.oblato.fenleno.R
import app.ui.compose.OnScrollToEnd

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EventsList(
    modifier: Modifier = Modifier,
    uiState: EventsUiState,
    onRefresh: () -> Unit = {},
    onScrollToEnd: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onEventClick: (Int) -> Unit = {},
    onEndedClick: (() -> Unit)? = null,
) {
    // Refreshing is read from uiState, so the indicator keeps spinning until the state clears it;
    // a pull gesture calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing = uiState.refreshing, onRefresh = onRefresh)

    // The pull gesture sits on the Box, so it works over the placeholder as well as the list.
    Box(modifier = modifier
        .pullRefresh(pullRefreshState)
        .fillMaxSize()) {
        // An empty list shows the placeholder in place of the list, and its retry calls
        // onLoadMore.
        if (uiState.events.isEmpty()) {
            PagingPlaceholderWithText(
                loadState = uiState.loadState,
                onRetryButtonClick = onLoadMore,
                emptyText = stringResource(id = R.string.placeholder_empty_events),
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // Remembered inside the else branch, so the scroll position is lost whenever the event
            // list becomes empty.
            val state = rememberLazyListState()

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(vertical = 8.dp),
                content = EventsListContent(uiState, onEndedClick, onEventClick, onLoadMore),
            )
            OnScrollToEnd(state, onScrollToEnd)
        }
        // Drawn last so it appears above both the placeholder and the list.
        PullRefreshIndicator(refreshing = uiState.refreshing, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}
