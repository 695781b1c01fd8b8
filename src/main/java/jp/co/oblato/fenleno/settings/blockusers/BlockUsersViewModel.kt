package jp.co.oblato.fenleno.settings.blockusers

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blockusers.BlockUsersLoader
import app.blockusers.BlockUsersState
import app.coroutine.CoroutineLauncher
import app.home.followingmovie.ViewModelExceptionHandler
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.repository.AccountRepository

class BlockUsersViewModel(repository: AccountRepository) : ViewModel() {

    val repository = repository
    val uiState = mutableStateOf(BlockUsersState(PagingLoadState.NotLoading(false), emptyList(), 0, null))
    var cursor: String? = null

    /**
     * The first page of blocked users is requested as soon as the view model is created.
     */
    init {
        loadBlockedUsers()
    }

    val uiState2: BlockUsersState
        get() = uiState.value

    /**
     * Each call starts a separate load, and no earlier load is cancelled, so overlapping calls can
     * run at the same time.
     */
    fun loadBlockedUsers() {
        CoroutineLauncher.launch(viewModelScope, ViewModelExceptionHandler(this), null, BlockUsersLoader(this, null), 2)
    }
}
