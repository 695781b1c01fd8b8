/*
 * Fetches the page after a cursor and merges it into the loaded comments. New replies join parents
 * already in the list, and new top-level comments are appended with their in-page replies.
 * nextCursor takes the page's next value. LoadMoreCommentsContinuation wraps the call as a
 * coroutine block.
 */
package movie.ui

import agreeterms.ui.AppUtils.addIfAbsent
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.movie.CommentsViewModel

suspend fun CommentsViewModel.loadMoreComments(commentId: String) {
    updateLoadState(LoadState.LOADING)
    val result = movieRepository.fetchCommentsByKey(commentId)
    nextCursor = result.next
    // Only parents already in the list are checked here; parents new on this page get their
    // replies in the second loop.
    for (comment in comments) {
        val replies = result.results.filter { it.parentId == comment.id }
        if (replies.isNotEmpty()) {
            val merged = comment.replyComments
            // A parent with no replies yet takes the page's replies as they are.
            if (merged == null) {
                comment.replyComments = replies
            } else {
                // The fetched replies go ahead of the existing ones, then addIfAbsent with a fresh
                // seen set filters the combined list on id.
                val combined = replies + merged
                val seen = HashSet<Int>()
                comment.replyComments = combined.filter { addIfAbsent(it.id, seen) }
            }
        }
    }
    for (comment in result.results) {
        // Skips replies and any top-level id already loaded, so a page that overlaps earlier
        // results adds no duplicate parents.
        if (comment.parentId == null && comments.none { it.id == comment.id }) {
            val replies = result.results.filter { it.parentId == comment.id }
            if (replies.isNotEmpty()) {
                comment.replyComments = replies
            }
            comments.add(comment)
        }
    }
    updateLoadState(LoadState.SUCCESS)
}

/** The block CommentsViewModel.loadMoreComments launches with the next page's cursor. */
class LoadMoreCommentsContinuation(
    private val model: CommentsViewModel,
    private val cursor: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.loadMoreComments(cursor)
}
