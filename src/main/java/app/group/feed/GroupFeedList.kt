/*
 * Shows a group's feeds as a paged list. When there are no feeds it shows a fixed-height
 * placeholder. Otherwise it shows a scrolling list of rows, with a loading footer while more pages
 * remain. The same onEvent callback serves as the retry action in both the placeholder and the
 * footer.
 */
package app.group.feed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.compose.PagingPlaceholderWithText

import app.ui.compose.OnScrollToEnd
import app.ui.compose.LoadingFooter
import jp.co.oblato.fenleno.group.detail.LazyItemsContent

import jp.co.oblato.fenleno.R

/** Shows the group's feeds in a LazyColumn, or a placeholder when there are none. */
@Composable fun GroupFeedList(uiState: GroupFeedsUiState, onEvent: () -> Unit = NoOpEventAction, onReset: () -> Unit = NoOpResetAction, onClick: (GroupFeedItem) -> Unit = NoOpConsumer) {
    // The placeholder has a fixed height of 256dp, and its retry button calls onEvent.
    if (uiState.feeds.isEmpty()) PagingPlaceholderWithText(loadState = uiState.loadState, onRetryButtonClick = onEvent, emptyText = stringResource(R.string.placeholder_empty_movies), modifier = Modifier.height(256.dp))
    else {
        // This remembered state keeps the scroll position across recompositions. It is also handed
        // to OnScrollToEnd, so both watch the same list.
        val state = rememberLazyListState()
        LazyColumn(Modifier.fillMaxSize(), state) { groupFeedItems(uiState, onClick, onEvent) }
        // This sits inside the else branch, so onReset is wired to scroll-to-end only when there
        // are feeds.
        OnScrollToEnd(state, onReset)
    }
}

/** One row per feed, then a footer with a retry while more pages remain. */
private fun LazyListScope.groupFeedItems(uiState: GroupFeedsUiState, onClick: (GroupFeedItem) -> Unit, onRetry: () -> Unit) {
    // The value passed back on click is cast to GroupFeedItem before it reaches onClick.
    items(uiState.feeds.size) { LazyItemsContent(0, 1, uiState.feeds, { onClick(it as GroupFeedItem) })(this, it) }
    // Once the last page has loaded, no footer is added.
    if (!uiState.loadState.endOfPaginationReached) item { LoadingFooter(uiState.loadState, onRetry) }
}
