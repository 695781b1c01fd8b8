/*
 * Fetches the account info, caches it as the view model's owner and then adds the comment under
 * that owner. FetchUserDetailContinuation wraps the call as a coroutine block, ignoring both the
 * scope it receives and its completion argument.
 */
package movie.ui

import jp.co.oblato.fenleno.movie.CommentsViewModel

suspend fun CommentsViewModel.fetchUserDetail(commentId: Int, text: CommentItem, type: String) {
    val account = accountRepository.getAccountInfo()
    // Stored before addComment, so the owner!! on the next line reads the value just set.
    owner = account.toUserDetail()
    addComment(commentId, text, type, owner!!)
}

/** The block CommentsViewModel.insertComment launches when the owner is not cached yet. */
class FetchUserDetailContinuation(
    private val model: CommentsViewModel,
    private val commentId: Int,
    private val item: CommentItem,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = model.fetchUserDetail(commentId, item, text)
}
