package movie.ui

import jp.co.oblato.fenleno.movie.CommentsViewModel

suspend fun CommentsViewModel.fetchUserDetail(commentId: Int, text: CommentItem, type: String) {
    val account = accountRepository.getAccountInfo()
    // owner is set from the fetched account before the comment is added.
    owner = account.toUserDetail()
    addComment(commentId, text, type, owner!!)
}
