/*
 * Holds the Compose state for an admin settings member list and loads it once on creation. Each
 * loadMembers call launches a coroutine in viewModelScope that builds a MemberPageLoader over this
 * view model and calls load. Failures go to ViewModelExceptionHandler. The query field is internal
 * and is never set in this class.
 */
package jp.co.oblato.fenleno.group.settings.adminsettings

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.ViewModelExceptionHandler
import app.admin.members.AdminSettingsUiState
import app.admin.members.MemberPageLoader
import app.repository.GroupRepository

import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.launch

class AdminSettingsViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val repository: GroupRepository,
) : ViewModel() {
    internal var query: String? = null

    @JvmField
    val uiState = mutableStateOf(
        AdminSettingsUiState(PagingLoadState.NotLoading(false), emptyList<Any>(), 0, null, null, null, null)
    )

    val state: AdminSettingsUiState
        get() = uiState.value

    init {
        loadMembers()
    }

    /**
     * Calls are not merged, so each one starts its own loader even if an earlier load is still
     * running.
     */
    fun loadMembers() {
        viewModelScope.launch(ViewModelExceptionHandler(this)) {
            MemberPageLoader(this@AdminSettingsViewModel).load()
        }
    }
}
