/*
 * Posts a reply body for the view model's thread and adds the returned comment to the list.
 * commentPosting is true while the request is running and goes back to false when it completes.
 */
package app.comments

import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import app.group.comments.GroupCommentUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * 返信コメントを送信する。
 */
internal class PostReplyLambda(
    private val viewModel: ReplyCommentViewModel,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = viewModel
        viewModel.state.value = viewModel.getState().copy(commentPosting = true)
        val response = viewModel.repository.postReplyComment(
            groupId = viewModel.groupId,
            commentId = viewModel.commentId,
            body = value,
        )
        // The new reply is appended last, after every loaded reply.
        viewModel.setComments(viewModel.getComments() + listOf(GroupCommentUiModel(response)))
        // The count grows by one locally instead of being fetched again, so 5 becomes 6.
        // commentPostedEvent is set to Unit to mark the finished post.
        viewModel.state.value = viewModel.getState().copy(
            replyCommentsCount = viewModel.getState().replyCommentsCount + 1,
            commentPosting = false,
            commentPostedEvent = Unit,
        )
    }

}
