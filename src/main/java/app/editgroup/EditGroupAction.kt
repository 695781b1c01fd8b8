/*
 * Turns one of three view-model operations, fixed at construction by an integer, into a
 * no-argument callback.
 */
package app.editgroup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import jp.co.oblato.fenleno.group.settings.editgroup.EditGroupViewModel

/**
 * Bound action on an [EditGroupViewModel]:
 * 0 = loadGroup, 1 = deleteGroup, otherwise onDeleteButtonClick.
 */
class EditGroupAction(
    private val model: EditGroupViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1, negatives included, opens the dialog.
        when (kind) {
            0 -> model.loadGroup()
            1 -> {
                val groupId = model.groupId
                // Without a group id, kind 1 does nothing.
                if (groupId != null) {
                    // Deletion runs asynchronously in the view model's scope, with the handler as
                    // coroutine context.
                    model.viewModelScope.launch(EditGroupLoadErrorHandler(model, 0)) {
                        model.onDeleteGroupJob(groupId)
                    }
                }
            }
            else -> {
                // Signals the UI to ask for delete confirmation
                model.uiState.value = model.state.copy(deleteDialog = Unit)
            }
        }
    }
}
