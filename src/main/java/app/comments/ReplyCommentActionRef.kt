/*
 * Maps a kind code to a zero-argument action on a view model. Kind 0 needs a CommentFieldViewModel
 * and inserts mentions. Kinds 1 to 5 and every other value need a ReplyCommentViewModel and load,
 * page or refresh the replies.
 */
package app.comments

import androidx.lifecycle.ViewModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel

internal class ReplyCommentActionRef(
    private val viewModel: ViewModel,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        runAction()
    }

    private fun runAction() {
        when (kind) {
            0 -> {
                val target = viewModel as CommentFieldViewModel
                target.insertMentions()
            }
            1 -> {
                val target = viewModel as ReplyCommentViewModel
                // Kind 1 loads older replies only when the previous-page state is NotLoading and
                // the end has not been reached; any other state drops the call. For example, after
                // a load with olderCursor null, endOfPaginationReached is true and nothing
                // happens.
                val state = target.getState().previousPageLoadState
                if (state is PagingLoadState.NotLoading) {
                    if (!state.endOfPaginationReached) {
                        target.loadPreviousReplyComments()
                    }
                }
            }
            2 -> {
                val target = viewModel as ReplyCommentViewModel
                // Kind 2 applies the same guard in the newer direction.
                val state = target.getState().nextPageLoadState
                if (state is PagingLoadState.NotLoading) {
                    if (!state.endOfPaginationReached) {
                        target.loadNextReplyComments()
                    }
                }
            }
            3 -> {
                val target = viewModel as ReplyCommentViewModel
                target.loadReplyComments()
            }
            // Kinds 4 and 5 call the page loaders with no guard.
            4 -> {
                val target = viewModel as ReplyCommentViewModel
                target.loadPreviousReplyComments()
            }
            5 -> {
                val target = viewModel as ReplyCommentViewModel
                target.loadNextReplyComments()
            }
            else -> {
                // For a refresh, both cursors are cleared and refreshing is set before the reload.
                // LoadReplyCommentsLambda then fills the cursors again from the new page and sets
                // refreshing back to false.
                val target = viewModel as ReplyCommentViewModel
                target.olderCursor = null
                target.newerCursor = null
                target.state.value = target.getState().copy(refreshing = true)
                target.loadReplyComments()
            }
        }
    }
}
