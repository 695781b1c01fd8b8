/*
 * Adapts CommentFieldViewModel to a one-argument callback. Kind 0 casts the value to
 * TextFieldValue and passes it to updateField, and any other kind casts it to User and passes it
 * to applyMention.
 */
package app.comment

import androidx.compose.ui.text.input.TextFieldValue
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.group.comments.commenfield.CommentFieldViewModel

/**
 * コメントフィールドViewModel コールバック
 * kind が 0 なら setInputContent、それ以外は onSuggestedUserClick を呼ぶ
 */
class CommentFieldCallback(
    private val model: CommentFieldViewModel,
    val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> model.updateField(value as TextFieldValue)
            else -> model.applyMention(value as User)
        }
    }
}
