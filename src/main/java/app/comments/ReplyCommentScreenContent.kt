/*
 * Lays out the root comment above its replies in one vertically scrolling column, with
 * pull-to-refresh driven by the refreshing flag in replyState. The reply list is a separately
 * scrolling list placed inside that column. It gets a fixed height taken from the available space,
 * and a nested-scroll connection built on the column's scroll state.
 */
package app.comments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.ui.compose.ListDivider
import app.ui.compose.ListHeader
import app.ui.formatNumber
import jp.co.oblato.fenleno.R

/**
 * The suppression covers the eleven parameters, most of them callbacks passed straight on to the
 * child items.
 */
@Suppress("LongParameterList")
@Composable
fun ReplyCommentScreenContent(
    replyState: ReplyCommentUiState,
    onRefresh: () -> Unit,
    onReplyClick: (GroupCommentUiModel) -> Unit,
    comments: List<GroupCommentUiModel>,
    onReplyAction: (GroupCommentUiModel) -> Unit,
    onMoreAction: (GroupCommentUiModel) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onScrollEnd: () -> Unit,
    onBackPressed: () -> Unit,
    listState: LazyListState,
) {
    // This box is to use pullRefreshState modifier and calculate list height.
    BoxWithConstraints {
        // Pulling down calls onRefresh, but the indicator's spinning state follows only
        // replyState.refreshing, so the caller must set and clear that flag.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = replyState.refreshing,
            onRefresh = onRefresh
        )

        // A list that scrolls in the same direction cannot be measured with unbounded height
        // inside verticalScroll, so it is sized to the visible box height.
        val listMaxHeight: Dp = this.maxHeight
        // The same scroll state drives the outer Column and is handed to the nested-scroll
        // connection.
        val scrollState = rememberScrollState()

        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)

        ) {
            // When rootComment is null, nothing inside the box renders, not even the refresh
            // indicator.
            replyState.rootComment?.let {
                Column(modifier = Modifier.verticalScroll(scrollState)) {
                    RootCommentItem(
                        modifier = Modifier.fillMaxWidth(),
                        rootComment = it,
                        onReplyClick = onReplyClick
                    )

                    ListDivider()

                    ListHeader(
                        text = stringResource(
                            R.string.reply_comments_count,
                            formatNumber(replyState.replyCommentsCount)
                        )
                    )

                    // This is remembered without keys, so one connection is kept for the lifetime
                    // of this composition and always refers to the same scrollState.
                    val connection = remember {
                        ScrollStateNestedScrollConnection(scrollState)
                    }
                    // nestedScroll lets the connection see the list's scroll deltas before and
                    // after the list consumes them.
                    ReplyCommentList(
                        modifier = Modifier
                            .height(listMaxHeight)
                            .nestedScroll(connection),
                        replyState = replyState,
                        comments = comments,
                        listState = listState,
                        onReplyClick = onReplyClick,
                        onReplyAction = onReplyAction,
                        onMoreAction = onMoreAction,
                        onLoadMore = onLoadMore,
                        onRetry = onRetry,
                        onScrollEnd = onScrollEnd,
                        onBackPressed = onBackPressed
                    )
                }

                // It is declared after the Column, so it draws on top of the content at the top
                // centre.
                PullRefreshIndicator(
                    refreshing = replyState.refreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }
}
