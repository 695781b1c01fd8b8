/*
 * Routes one callback value to the comment-field view model: mode 0 casts it to new text-field
 * content, and any other mode casts it to a user to mention.
 */
package app.comments2

import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel

class CommentFieldFunction(
    val viewModel: CommentFieldViewModel,
    val mode: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> viewModel.updateField(p1 as androidx.compose.ui.text.input.TextFieldValue)
            else -> viewModel.applyMention(p1 as User)
        }
    }
}
