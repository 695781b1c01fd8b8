/*
 * Holds the Compose state for a paged member list and, on creation, starts a collector coroutine
 * and the first page load. Page loads run in viewModelScope under ViewModelExceptionHandler, and
 * the loadMembersPage extension does the loading. loadMore and retry both go through loadMembers,
 * but only loadMore checks the current load state first. Follow toggles go to a ToggleFollowRef
 * built around this view model.
 */
package jp.co.oblato.fenleno.group.members

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.ViewModelExceptionHandler
import app.event2.EventEmitter
import app.group.members.loadMembersPage
import app.group.members.MembersStateCollector
import app.group.members.MembersUiState
import app.group.members.MemberItemState
import app.group.members.ToggleFollowRef
import app.repository.FollowRepository
import app.repository.GroupRepository

import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.launch

class MembersViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val account: Account,
    internal val eventBus: EventEmitter,
    internal val repository: GroupRepository,
    internal val pagingRepository: FollowRepository,
) : ViewModel() {

    internal var searchKeyword: String? = null

    @JvmField
    val uiState = mutableStateOf(
        MembersUiState(PagingLoadState.NotLoading(false), emptyList<Any>(), 0, null, null)
    )

    val state: MembersUiState
        get() = uiState.value

    init {
        // This collector runs in viewModelScope with no exception handler, unlike the page loads.
        viewModelScope.launch { MembersStateCollector(this@MembersViewModel) }
        loadMembers()
    }

    fun loadMembers() {
        viewModelScope.launch(ViewModelExceptionHandler(this)) {
            loadMembersPage()
        }
    }

    /** The next page, only while idle and more pages remain. */
    fun loadMore() {
        val loadState = state.loadState
        // For example, a NotLoading whose endOfPaginationReached is false starts a load, while
        // Loading or a NotLoading at the end of pagination does nothing.
        if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) loadMembers()
    }

    /**
     * Unlike loadMore, this skips the load-state check, so it starts a load even while one is
     * running or after the last page.
     */
    fun retry() = loadMembers()

    internal fun onFollowToggleSelected(member: MemberItemState) = ToggleFollowRef(this)(member)
}
