/*
 * Wraps the reply-comment screen's content by forwarding every argument, unchanged and by name, to
 * ReplyCommentContent. It holds no state and creates no remembered values, so the list position,
 * reply input state and all user actions stay with the caller. The callbacks go straight through,
 * so each action reaches the caller exactly as ReplyCommentContent emits it.
 */
package app.comments

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/**
 * The lambdas are passed on without wrapping, so the caller can change a callback's behaviour
 * without editing this function.
 */
@Composable
fun ReplyCommentScreenBody(
    callbacks: CommentFieldUiState,
    replyState: ReplyCommentUiState,
    comments: List<GroupCommentUiModel>,
    listState: LazyListState,
    onReplyClick: (GroupCommentUiModel) -> Unit,
    onReplyAction: (GroupCommentUiModel) -> Unit,
    onMoreAction: (GroupCommentUiModel) -> Unit,
    onScrollTop: (GroupCommentUiModel) -> Unit,
    onItemDelete: (GroupCommentUiModel) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onScrollEnd: () -> Unit,
    onBackPressed: () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Named arguments keep each lambda bound to the right slot, since many of them share the same
    // function type.
    ReplyCommentContent(
        callbacks = callbacks,
        replyState = replyState,
        comments = comments,
        listState = listState,
        onReplyClick = onReplyClick,
        onReplyAction = onReplyAction,
        onMoreAction = onMoreAction,
        onScrollTop = onScrollTop,
        onItemDelete = onItemDelete,
        onLoadMore = onLoadMore,
        onRetry = onRetry,
        onScrollEnd = onScrollEnd,
        onBackPressed = onBackPressed,
        onSubmit = onSubmit,
        onCancel = onCancel,
        onRefresh = onRefresh
    )
}
