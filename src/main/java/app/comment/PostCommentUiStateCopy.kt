package app.comment

import jp.co.oblato.fenleno.data.entity.response.GroupComment

/** The named-argument copy of PostCommentUiState (a Java class), for its Kotlin callers. */
fun PostCommentUiState.copy(
    commentPosting: Boolean = this.commentPosting,
    deleteCommentDialog: Unit? = this.deleteCommentDialog,
    commentPostedEvent: GroupComment? = this.commentPostedEvent,
    commentUpdatedEvent: GroupComment? = this.commentUpdatedEvent,
    commentDeletedEvent: Unit? = this.commentDeletedEvent,
    error: Throwable? = this.error,
) = PostCommentUiState(commentPosting, deleteCommentDialog, commentPostedEvent, commentUpdatedEvent, commentDeletedEvent, error)
