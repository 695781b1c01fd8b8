/*
 * Holds the playlist screen's state for the user named in the navigation arguments and starts page
 * loads in the view model scope. Each load runs under an exception handler that is given this view
 * model.
 */
package jp.co.oblato.fenleno.profile.playlist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.event2.EventEmitter
import app.home.followingmovie.ViewModelExceptionHandler
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.navigation.CoreNavigator
import playlist.ui.LoadPlaylistsPage
import playlist.ui.PlaylistsUiState
import app.repository.PlaylistRepository

class PlaylistsViewModel(
    savedStateHandle: SavedStateHandle,
    val account: Account,
    val repository: PlaylistRepository,
    val coreNavigator: CoreNavigator,
    val eventBus: EventEmitter
) : ViewModel() {
    /**
     * A missing argument becomes 0. The state's last flag is then true for any negative id;
     * otherwise it is true only when the id equals the signed-in account's id. For example, 7 with
     * account 7 gives true, and 7 with account 3 gives false.
     */
    val userID = savedStateHandle.get<Int>("user_id") ?: 0
    val state = mutableStateOf(
        PlaylistsUiState(
            null,
            emptyList<Any>(),
            PagingLoadState.Loading,
            if (userID >= 0) account.userId == userID else true,
        )
    )
    var pendingQuery: String? = null
    var isRefreshing = false
    var isLoadingMore = false

    val uiState: PlaylistsUiState
        get() = state.value

    fun loadPlaylists() {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { LoadPlaylistsPage() }
    }
}
