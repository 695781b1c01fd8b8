/*
 * Backs a group editing screen and keeps its state in a Compose mutableStateOf. It reads group_id
 * from SavedStateHandle and loads the group's detail on creation. Each switch change runs in
 * viewModelScope with its own error handler. Retry and the delete flow go to EditGroupAction
 * objects picked by an integer code. Without a group_id, loadGroup and both switch handlers do
 * nothing.
 */
package jp.co.oblato.fenleno.group.settings.editgroup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import android.net.Uri
import app.dispatch2.DispatchCallback
import app.editgroup.EditGroupAction
import app.editgroup.EditGroupLoadErrorHandler
import app.editgroup.EditGroupToggleErrorHandler
import app.editgroup.copy
import app.editgroup.onLiveLimitedChangeJob
import app.editgroup.onPublicChangeJob
import app.editgroup.onUpdateGroupImageJob
import com.canhub.cropper.CropImageView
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
     * Read from the handle on each access, so the next call sees a group_id written into the
     * handle later.
     */
    val groupId: Int?
        get() = savedStateHandle["group_id"]

    @JvmField
    val uiState = mutableStateOf(EditGroupUiState(LoadState.LOADING, "", "", "", 511))

    val state: EditGroupUiState
        get() = uiState.value

    // The Java error handlers read the state under this name.
    fun getUiState(): EditGroupUiState = state

    init {
        loadGroup()
    }

    fun loadGroup() {
        groupId?.let { id ->
            viewModelScope.launch(EditGroupLoadErrorHandler(this, 1)) {
                loadGroupDetailJob(id)
            }
        }
    }

    fun onRetry() = EditGroupAction(this, 0)()

    fun onDeleteGroupDialogConfirm() = EditGroupAction(this, 1)()

    fun onDeleteGroupClick() = EditGroupAction(this, 2)()

    fun onDeleteGroupDialogDismiss() {
        // Only deleteDialog is cleared; copy keeps the rest of the state as it was.
        uiState.value = state.copy(deleteDialog = null)
    }

    // A failed update puts the switch back (EditGroupToggleErrorHandler: 1 = public, 0 = live-limited).
    fun onPublicChange(checked: Boolean) {
        groupId?.let { id ->
            viewModelScope.launch(EditGroupToggleErrorHandler(this, checked, 1)) { onPublicChangeJob(checked, id) }
        }
    }

    fun onLiveLimitedChange(checked: Boolean) {
        groupId?.let { id ->
            viewModelScope.launch(EditGroupToggleErrorHandler(this, checked, 0)) { onLiveLimitedChangeJob(checked, id) }
        }
    }

    fun onUpdateGroupImage(result: CropImageView.CropResult) {
        // DispatchCallback receives the state as it is at the moment of this call, not a later
        // value.
        DispatchCallback(10, this, state)(result)
    }

    /**
     * Takes groupId as a parameter instead of reading group_id, so the caller must supply the id.
     */
    suspend fun uploadGroupImage(groupId: Int, uri: Uri) = onUpdateGroupImageJob(groupId, uri)
}
