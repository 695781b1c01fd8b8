/*
 * A suspending block that fetches one GroupComment by the view model's groupId and commentId.
 * LoadReplyCommentsLambda runs it with async to get the root comment.
 */
package app.comments

import jp.co.oblato.fenleno.data.entity.response.GroupComment
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import kotlinx.coroutines.CoroutineScope

internal class FetchReplyCommentLambda(
    private val viewModel: ReplyCommentViewModel,
) : suspend (CoroutineScope) -> GroupComment {

    override suspend fun invoke(receiver: CoroutineScope): GroupComment =
        viewModel.repository.getComment(viewModel.groupId, viewModel.commentId)
}
