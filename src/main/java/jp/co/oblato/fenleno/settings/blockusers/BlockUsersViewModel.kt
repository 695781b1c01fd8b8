/*
 * Keeps the blocked-users list state and the paging cursor, and starts a load as soon as it is
 * created.
 */
package jp.co.oblato.fenleno.settings.blockusers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blockusers.BlockUsersLoader
import app.blockusers.BlockUsersState
import app.home.followingmovie.ViewModelExceptionHandler
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.repository.AccountRepository
import kotlinx.coroutines.launch

class BlockUsersViewModel(val repository: AccountRepository) : ViewModel() {
    /**
     * Backed by Compose snapshot state through the delegate, so each assignment of a new state
     * reaches the composables that read it; it starts not loading, with an empty list.
     */
    var uiState by mutableStateOf(BlockUsersState(PagingLoadState.NotLoading(false), emptyList(), 0, null))
    var cursor: String? = null

    init {
        loadBlockedUsers()
    }

    fun loadBlockedUsers() {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { BlockUsersLoader() }
    }
}
