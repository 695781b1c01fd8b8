/*
 * Posts the text as a comment to the view model's group. It marks the state as posting first, then
 * stores the returned comment as a posted event.
 */
package app.comment

import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel

/**
 * コメントを投稿し、投稿したコメントを状態に設定する
 */
internal suspend fun postComment(
    viewModel: PostCommentViewModel,
    input: String,
) {
    viewModel.uiState.value = viewModel.currentState.copy(commentPosting = true)
    val comment = viewModel.repository.postComment(
        groupId = viewModel.groupId,
        body = input,
    )
    viewModel.uiState.value = viewModel.currentState.copy(commentPostedEvent = comment)
}
