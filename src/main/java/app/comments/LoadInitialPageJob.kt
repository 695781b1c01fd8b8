/*
 * The fetch is packaged as a suspend function object that holds only the view model. The group,
 * comment and reply ids are read from the view model each time the job is invoked.
 */
package app.comments

import jp.co.oblato.fenleno.data.entity.response.BidirectionalPagingResponse
import jp.co.oblato.fenleno.data.entity.response.GroupComment
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import kotlinx.coroutines.CoroutineScope

/** Fetches the first page of replies, around replyCommentId when one is given. */
internal class LoadInitialPageJob(
    private val viewModel: ReplyCommentViewModel,
) : suspend (CoroutineScope) -> BidirectionalPagingResponse<GroupComment> {
    /**
     * The scope argument is unused: the repository call suspends in the invoking coroutine, and
     * any failure reaches that caller.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.repository.getReplyComments(viewModel.groupId, viewModel.commentId, viewModel.replyCommentId)
}
