package jp.co.oblato.fenleno.group.settings.editgroup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.editgroup.EditGroupLoadErrorHandler
import app.editgroup.EditGroupUiState
import app.editgroup.loadGroupDetailJob
import app.repository.GroupRepository
import jp.co.oblato.fenleno.data.entity.LoadState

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

    @JvmField
    val uiState = mutableStateOf(EditGroupUiState(LoadState.LOADING, "", "", "", 511))

    val state: EditGroupUiState
        get() = uiState.value

    init {
        loadGroup()
    }

    fun loadGroup() {
        // With no group id, no load is launched and uiState keeps its default value.
        groupId?.let { id ->
            viewModelScope.launch(EditGroupLoadErrorHandler(this, 1)) {
                loadGroupDetailJob(id)
            }
        }
    }

}
