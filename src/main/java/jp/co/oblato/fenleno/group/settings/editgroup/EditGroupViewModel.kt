package jp.co.oblato.fenleno.group.settings.editgroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.editgroup.EditGroupLoadErrorHandler
import groupedit.EditGroupUiState
import app.editgroup.LoadGroupDetailJob
import app.repository.GroupRepository

import kotlinx.coroutines.launch

class EditGroupViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val repository: GroupRepository
) : ViewModel() {

    /**
     * Read from saved state on every access rather than cached; null when "group_id" is absent.
     */
    val groupId: Int?
        get() = savedStateHandle["group_id"]

    internal var uiState by mutableStateOf(EditGroupUiState())

    fun getState(): EditGroupUiState = uiState

    init {
        loadGroup()
    }

    fun loadGroup() {
        // With no group id, no load is launched and uiState keeps its default value.
        groupId?.let { id ->
            viewModelScope.launch(
                context = EditGroupLoadErrorHandler(this, 1),
                block = LoadGroupDetailJob(this, id)
            )
        }
    }

}
