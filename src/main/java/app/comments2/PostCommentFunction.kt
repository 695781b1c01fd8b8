/*
 * A no-argument click callback whose mode picks the action: mode 0 inserts mentions into a comment
 * field, and any other mode deletes a comment.
 */
package app.comments2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comment.deleteComment
import app.comment.PostCommentErrorHandler
import kotlinx.coroutines.launch
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.post.PostCommentViewModel

class PostCommentFunction(
    val model: ViewModel,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        dispatchClick()
    }

    fun dispatchClick() {
        // Each branch casts the model to the type its mode expects, so a model of the other type
        // throws ClassCastException.
        when (mode) {
            0 -> {
                (model as CommentFieldViewModel).insertMentions()
            }
            else -> {
                // Deletes the comment in the view model scope, errors go to the handler
                val viewModel: PostCommentViewModel = model as PostCommentViewModel
                viewModel.viewModelScope.launch(PostCommentErrorHandler(viewModel, 0)) { deleteComment(viewModel) }
            }
        }
    }
}
