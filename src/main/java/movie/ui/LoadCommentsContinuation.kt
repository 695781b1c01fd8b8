/*
 * Reloads the comments for targetCommentId and rebuilds the list as top-level entries with their
 * replies nested inside. Load state is LOADING before the fetch and SUCCESS after; if
 * fetchComments throws, SUCCESS is never set. LoadCommentsContinuation runs this as a coroutine
 * block.
 */
package movie.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.movie.CommentsViewModel

suspend fun CommentsViewModel.loadComments() {
    updateLoadState(LoadState.LOADING)
    val target = targetCommentId
    val result = movieRepository.fetchComments(target)
    nextCursor = result.next
    // The list is replaced, not merged, so earlier pages are dropped.
    comments.clear()
    for (comment in result.results) {
        if (comment.parentId == null) {
            // Replies are matched only within this page, e.g. comment 5 with replies 7 and 9
            // (parentId 5) becomes one entry 5 whose replyComments are [7, 9].
            val replies = result.results.filter { it.parentId == comment.id }
            if (replies.isNotEmpty()) {
                comment.replyComments = replies
            }
            comments.add(comment)
        }
    }
    updateLoadState(LoadState.SUCCESS)
}

/** The block CommentsViewModel.loadNewerComments launches. */
class LoadCommentsContinuation(
    private val model: CommentsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.loadComments()
}
