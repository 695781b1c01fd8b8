/*
 * Deletes the view model's comment through the group API client, and sets a deletion event in the
 * UI state only after that call returns.
 */
package app.comment

import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel

/**
 * コメントを削除し、削除イベントを状態に設定する
 */
internal suspend fun deleteComment(viewModel: PostCommentViewModel) {
    viewModel.repository.groupApiClient.deleteComment(
        groupId = viewModel.groupId,
        commentId = viewModel.commentId,
    )
    viewModel.uiState.value = viewModel.currentState.copy(commentDeletedEvent = Unit)
}
