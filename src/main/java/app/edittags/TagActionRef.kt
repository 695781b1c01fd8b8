/*
 * Maps an action type to a zero-argument callback; the receiver must be an EditTagsActivity for
 * ACTION and an EditTagsViewModel for the other two types, otherwise the cast throws.
 */
package app.edittags

import jp.co.oblato.fenleno.edittags.EditTagsActivity
import jp.co.oblato.fenleno.edittags.EditTagsViewModel

class TagActionRef(private val receiver: Any, val actionType: ActionType) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            ActionType.ACTION -> (receiver as EditTagsActivity).finish()
            ActionType.SEARCH_TAGS -> (receiver as EditTagsViewModel).searchTags()
            ActionType.UPDATE_BUTTON_CLICK -> {
                val viewModel = receiver as EditTagsViewModel
                // Store the tags parsed from the current input text
                viewModel.tagState = viewModel.tagState.copy(
                    updatedTags = viewModel.splitTags(viewModel.tagState.textFieldValue.text),
                )
            }
        }
    }

    enum class ActionType { ACTION, SEARCH_TAGS, UPDATE_BUTTON_CLICK }
}
