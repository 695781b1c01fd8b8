package jp.co.oblato.fenleno.group.settings.editgroup.description

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.groupedit.EditGroupDescriptionUiState
import app.repository.GroupRepository

/**
 * uiState is never reassigned in this class, so getState returns the default
 * EditGroupDescriptionUiState.
 */
class EditGroupDescriptionViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val repository: GroupRepository
) : ViewModel() {
    @JvmField
    val uiState = mutableStateOf(EditGroupDescriptionUiState())

    val state: EditGroupDescriptionUiState
        get() = uiState.value
}
