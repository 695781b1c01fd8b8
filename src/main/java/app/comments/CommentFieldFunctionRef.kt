/*
 * Routes a one-argument callback to one of three view-model actions picked by kind at
 * construction. Kinds 0 and 1 cast the view model to CommentFieldViewModel and pass on a User or a
 * TextFieldValue. Every other kind casts to ReplyCommentViewModel and launches ToggleCheerLambda
 * in its viewModelScope.
 */
package app.comments

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import evrara.ViewModelErrorHandler
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel
import jp.co.oblato.fenleno.group.comments.reply.ReplyCommentViewModel
import app.group.comments.GroupCommentUiModel
import kotlinx.coroutines.launch

internal class CommentFieldFunctionRef(
    private val viewModel: ViewModel,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val target = viewModel as CommentFieldViewModel
                val user = param as User
                target.applyMention(user)
            }
            1 -> {
                val target = viewModel as CommentFieldViewModel
                val value = param as TextFieldValue
                target.updateField(value)
            }
            else -> {
                val vm = viewModel as ReplyCommentViewModel
                val comment = param as GroupCommentUiModel
                // The comment and the view model go both to ViewModelErrorHandler, used as the
                // launch context, and to the toggle block. A view model or param of the wrong type
                // fails its cast with ClassCastException.
                vm.viewModelScope.launch(
                    ViewModelErrorHandler(comment, vm),
                    block = ToggleCheerLambda(comment, vm),
                )
            }
        }
    }
}
