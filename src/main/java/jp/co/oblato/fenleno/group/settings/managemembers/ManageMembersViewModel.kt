/*
 * Holds the state of a member management screen and loads join requests on creation. loadMembers
 * reads group_id and launches loadJoinRequests in viewModelScope under
 * ManageMembersLoadExceptionHandler. It passes both this view model and the resolved id. The three
 * filter fields are internal and are not read in this class.
 */
package jp.co.oblato.fenleno.group.settings.managemembers

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.managemembers.loadJoinRequests
import app.managemembers.ManageMembersLoadExceptionHandler
import app.managemembers.ManageMembersUiState
import app.repository.GroupRepository

import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.launch

class ManageMembersViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val repository: GroupRepository
) : ViewModel() {

    internal var searchKeyword: String? = null

    internal var nameFilter: String? = null

    internal var roleFilter: String? = null

    @JvmField
    val uiState = mutableStateOf(
        ManageMembersUiState(
            PagingLoadState.NotLoading(false),
            emptyList<Any>(),
            0,
            emptyList<Any>(),
            0,
            null,
            null,
            null,
            null
        )
    )

    fun getState(): ManageMembersUiState = uiState.value

    init {
        loadMembers()
    }

    fun loadMembers() {
        // -1 when no group id was passed in
        val groupId = savedStateHandle.get<Int>("group_id") ?: -1
        // A missing id does not stop the launch; loadJoinRequests is still called, with -1.
        viewModelScope.launch(
            context = ManageMembersLoadExceptionHandler(this, 0),
            block = { loadJoinRequests(this@ManageMembersViewModel, groupId) }
        )
    }

}
