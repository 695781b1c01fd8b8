/*
 * Only holds the name-editing state in a Compose mutableStateOf, starting from a default
 * EditGroupNameUiState. It launches no work, and savedStateHandle and repository are not used in
 * this class.
 */
package jp.co.oblato.fenleno.group.settings.editgroup.name

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.editgroup2.EditGroupNameUiState
import app.repository.GroupRepository

class EditGroupNameViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val repository: GroupRepository,
) : ViewModel() {
    @JvmField
    val uiState = mutableStateOf(EditGroupNameUiState())

    val state: EditGroupNameUiState
        get() = uiState.value
}
