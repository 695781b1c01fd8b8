/*
 * Renders the pager page picked by tabs[page], passing each tab's UI state and callbacks to its
 * list. Feeds and comments are handed off whole. The events tab is built here as a LazyColumn with
 * an admin-only create button, then either one empty-state item or the event rows plus a retry
 * item after a paging error. A trigger loads more events at the scroll end.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.group.GroupUiState
import app.group.comments.GroupCommentList
import app.group.comments.GroupCommentsUiState
import app.group.feed.GroupFeedList
import app.group.feed.GroupFeedsUiState
import app.group2.EmptyEventsItem
import app.group2.EventListLoadingItem
import app.group2.GroupEventItems
import app.group2.GroupEventUiModel
import app.group2.GroupEventsUiState
import app.ui.compose.OnScrollToEnd
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** One page of the group detail pager: the feeds, comments or events of the group. */
@Composable
fun GroupDetailTabContent(
    tabs: List<GroupTab>,
    page: Int,
    state: GroupUiState,
    feeds: GroupFeedsUiState,
    onFeedClick: (Any?) -> Unit,
    onRetryFeeds: () -> Unit,
    onLoadMoreFeeds: () -> Unit,
    comments: GroupCommentsUiState,
    onCommentClick: (Int) -> Unit,
    onCheerClick: (Any?) -> Unit,
    onCreateCommentClick: () -> Unit,
    onOnlySelfToggle: (Boolean) -> Unit,
    onRetryComments: () -> Unit,
    events: GroupEventsUiState,
    onEventClick: (Int) -> Unit,
    onEditEventClick: (Int) -> Unit,
    onRetryEvents: () -> Unit,
    onLoadMoreEvents: () -> Unit,
    onCreateEventClick: () -> Unit = {},
) {
    // page must be a valid index into tabs, or this throws. Any tab other than FEEDS and COMMENTS
    // shows events.
    when (tabs[page]) {
        GroupTab.FEEDS -> GroupFeedList(feeds, onRetryFeeds, onLoadMoreFeeds, onFeedClick)
        GroupTab.COMMENTS -> GroupCommentList(
            comments,
            onSelect = onCommentClick,
            onPlay = onCheerClick,
            onEmptyClick = onCreateCommentClick,
            onOnlySelfToggle = onOnlySelfToggle,
            onRefresh = onRetryComments,
        )
        // From state, only isAdmin is used, and only by this tab: admins get each event's menu and the create button.
        else -> {
            // The list state is remembered, so the scroll position survives recomposition, and the
            // same state is shared with OnScrollToEnd below.
            val listState = rememberLazyListState()
            @Suppress("UNCHECKED_CAST")
            val items = events.events as List<GroupEventUiModel>
            LazyColumn(Modifier.fillMaxSize(), listState) {
                if (state.isAdmin) item { TextButton(onCreateEventClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.create_event)) } }
                // With no events, only EmptyEventsItem is shown. It gets the whole events state
                // and the retry callback, and the paging-error retry item is not added.
                if (items.isEmpty()) {
                    item { EmptyEventsItem(events, onRetryEvents) }
                } else {
                    // Each row gets the whole list and its index, and the click callbacks pass on
                    // the clicked model's id.
                    items(items.size) { index ->
                        GroupEventItems(items, state.isAdmin, { onEventClick(it.id) }, index, { onEditEventClick(it.id) })
                    }
                    // The retry item only follows existing rows; a loading or idle paging state
                    // adds nothing.
                    if (events.loadState is PagingLoadState.Error) item { EventListLoadingItem(onRetryEvents) }
                }
            }
            // This gets the same listState as the LazyColumn, so it watches this list's scrolling.
            OnScrollToEnd(listState, onLoadMoreEvents)
        }
    }
}
