/*
 * Keeps the create-group form in a Compose state that starts from the default CreateGroupUiState.
 * setDescription replaces the whole state with a copy holding the new text, so readers get a new
 * value.
 */
package jp.co.oblato.fenleno.group.creategroup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.group.copy
import app.group.screens.CreateGroupUiState
import app.repository.GroupRepository

class CreateGroupViewModel(
    internal val repository: GroupRepository
) : ViewModel() {
    @JvmField
    val state = mutableStateOf(CreateGroupUiState())

    fun currentState(): CreateGroupUiState = state.value

    fun setDescription(description: String) {
        state.value = currentState().copy(description = description)
    }
}
