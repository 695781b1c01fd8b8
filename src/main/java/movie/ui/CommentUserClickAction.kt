/*
 * Opens the user-detail sheet for a comment's author when invoked as a no-argument callback, going
 * through the controller's listener.
 */
package movie.ui

import jp.co.oblato.fenleno.data.entity.response.MovieComment
import jp.co.oblato.fenleno.movie.CommentListController

class CommentUserClickAction(
    private val controller: CommentListController,
    private val comment: MovieComment,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        showUserDetail()
    }

    fun showUserDetail() {
        // Both type branches act the same way: a null listener means nothing happens, a non-null
        // one must be a UserDetailListener or the cast throws, and the sheet gets a copy of the
        // user.
        when (type) {
            0 -> controller.listener?.let {
                val listener = it as UserDetailListener
                listener.showUserDetailSheet(comment.user.copy())
            }
            else -> controller.listener?.let {
                val listener = it as UserDetailListener
                listener.showUserDetailSheet(comment.user.copy())
            }
        }
    }
}
