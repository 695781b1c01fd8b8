package jp.co.oblato.fenleno.playlist.playlistdetail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import kotlinx.coroutines.launch
import app.playlist.ui.FetchPlaylistJob
import app.playlist.ui.LoadPlaylistCoroutine
import app.playlist.ui.LoadPlaylistItemsJob
import app.playlist.ui.PlaylistDetailErrorHandler
import app.playlist.ui.PlaylistDetailUiState
import app.repository.AccountRepository
import app.repository.FollowRepository
import app.repository.PlaylistRepository

class PlaylistDetailViewModel(
    private val savedState: SavedStateHandle,
    private val account: Account,
    private val repository: PlaylistRepository,
    private val accountRepository: AccountRepository,
    private val playlistRepository: FollowRepository,
) : ViewModel() {
    var screenName: String? = savedState["screen_name"]
    var paginationToken: String? = null
    /**
     * If it is missing or not numeric, the result is -1.
     */
    private val playlistId: Int = savedState.get<String>("playlist_id")?.toIntOrNull() ?: -1

    private val _uiState = mutableStateOf(PlaylistDetailUiState())
    val uiState: PlaylistDetailUiState
        get() = _uiState.value

    init {
        load()
    }

    fun toggleOrdering() {
        // Any ordering other than DESCENDING switches to DESCENDING.
        _uiState.value = uiState.copy(
            playlistOrdering = if (uiState.playlistOrdering == PlaylistOrdering.DESCENDING)
                PlaylistOrdering.ASCENDING
            else
                PlaylistOrdering.DESCENDING
        )
        // The old token points into the previous order's pages, so the reload must restart from
        // the first page.
        paginationToken = null
        load()
    }

    fun clearSelection() {
        // Selection lives in per-item state and is cleared in place. The copy below still replaces
        // the state so the delete list empties.
        uiState.playlistItems.forEach {
            it.selected.value = false
        }
        _uiState.value = uiState.copy(
            playlistItems = uiState.playlistItems,
            deleteItemIds = emptyList()
        )
    }

    fun updateDescription(description: String) {
        _uiState.value = uiState.copy(editDescription = description)
    }

    fun updateTitle(title: String) {
        _uiState.value = uiState.copy(editTitle = title)
    }

    fun saveDescription() {
        // A null description counts as empty, so leaving a missing description blank is no change.
        if (uiState.editDescription == (uiState.moviePlaylist?.description ?: "")) {
            // 値が変わっていないため、何もしない
            return
        }
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 4), block = FetchPlaylistJob(this, null))
    }

    fun saveTitle() {
        // Unlike the description, a missing title is not treated as empty here.
        if (uiState.editTitle == uiState.moviePlaylist?.title) {
            // 値が変わっていないため、何もしない
            return
        }
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 6), block = LoadPlaylistCoroutine(this, null))
    }

    fun load() {
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 1), block = LoadPlaylistItemsJob(this, null))
    }
}
