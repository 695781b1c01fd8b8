/*
 * Routes an untyped value into the view model, either as the new text field value or as a chosen
 * tag spliced into the current text; the value must match the action type or the cast throws.
 */
package app.edittags

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import jp.co.oblato.fenleno.data.entity.response.Tag
import jp.co.oblato.fenleno.edittags.EditTagsViewModel

class EditTagsViewModelRef(private val viewModel: EditTagsViewModel, val actionType: ActionType) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (actionType) {
            ActionType.SET_TEXT -> viewModel.setText(value as TextFieldValue)
            ActionType.ADD_TAG -> {
                val tag = value as Tag
                val textFieldValue = viewModel.tagState.textFieldValue
                // Keep the text up to the last '#' or whitespace and append the tag there
                val prefix = textFieldValue.text.dropLastWhile { !Regex("[#\\s\\n\\t]").matches(it.toString()) }
                val newText = prefix + tag.content + " "
                // The caret collapses to the end, after the trailing space.
                viewModel.setText(textFieldValue.copy(text = newText, selection = TextRange(newText.length)))
            }
        }
    }

    enum class ActionType { SET_TEXT, ADD_TAG }
}
