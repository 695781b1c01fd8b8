package app.editgroup2

import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import jp.co.oblato.fenleno.group.settings.editgroup.name.EditGroupNameViewModel
import kotlinx.coroutines.launch

/**
 * Reference to `EditGroupNameViewModel.update()`: when a group id is present in the
 * saved state, launches a coroutine that saves the edited group name.
 */
class UpdateGroupNameReference(
    private val model: EditGroupNameViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Without a saved group_id nothing is sent and the button state is left unchanged.
        val groupId = model.savedStateHandle.get<Int>("group_id") ?: return
        // Exceptions thrown by the save go to ViewModelExceptionHandler.
        model.viewModelScope.launch(ViewModelExceptionHandler(model)) { saveGroupName(model, groupId) }
    }
}
