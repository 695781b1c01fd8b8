package app.comments

import app.group.comments.GroupCommentUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState

/** The named-argument copy of ReplyCommentUiState (a Java class), for its Kotlin callers. */
fun ReplyCommentUiState.copy(
    loadState: LoadState = this.loadState,
    previousPageLoadState: PagingLoadState = this.previousPageLoadState,
    nextPageLoadState: PagingLoadState = this.nextPageLoadState,
    refreshing: Boolean = this.refreshing,
    rootComment: GroupCommentUiModel? = this.rootComment,
    replyCommentsCount: Int = this.replyCommentsCount,
    commentPosting: Boolean = this.commentPosting,
    scrollToPositionEvent: Int? = this.scrollToPositionEvent,
    commentPostedEvent: Unit? = this.commentPostedEvent,
    commentDeletedEvent: Unit? = this.commentDeletedEvent,
    error: Throwable? = this.error,
    scrollIndex: Int? = scrollToPositionEvent,
    replyPosted: Unit? = commentPostedEvent,
    repliesChanged: Unit? = commentDeletedEvent,
) = ReplyCommentUiState(
    loadState, previousPageLoadState, nextPageLoadState, refreshing, rootComment, replyCommentsCount, commentPosting,
    scrollIndex, replyPosted, repliesChanged, error,
)
