/*
 * Holds the Compose state for editing a group's description. Nothing is loaded on creation; work
 * starts only when update is called. update reads group_id from SavedStateHandle on each call and
 * launches loadGroupDescription with this view model under ViewModelExceptionHandler.
 */
package jp.co.oblato.fenleno.group.settings.editgroup.description

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import app.groupedit.loadGroupDescription
import kotlinx.coroutines.launch

import app.groupedit.EditGroupDescriptionUiState
import app.repository.GroupRepository

class EditGroupDescriptionViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val repository: GroupRepository
) : ViewModel() {
    @JvmField
    val uiState = mutableStateOf(EditGroupDescriptionUiState())

    val state: EditGroupDescriptionUiState
        get() = uiState.value

    // Saves the edited description; without a saved group_id nothing is sent.
    fun update() {
        val groupId = savedStateHandle.get<Int>("group_id") ?: return
        // Each call launches a separate coroutine, so repeated calls are not merged into one.
        viewModelScope.launch(ViewModelExceptionHandler(this)) { loadGroupDescription(this@EditGroupDescriptionViewModel, groupId) }
    }
}
