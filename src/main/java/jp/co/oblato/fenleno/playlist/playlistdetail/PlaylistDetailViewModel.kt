package jp.co.oblato.fenleno.playlist.playlistdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import kotlinx.coroutines.launch
import app.playlist.ui.PlaylistDetailErrorHandler
import app.playlist.ui.PlaylistDetailUiState
import app.playlist.ui.PlaylistItemUiModel
import app.playlist.ui.PlaylistMoveHandler
import app.playlist.ui.copy
import app.playlist.ui.deletePlaylistJob
import app.playlist.ui.deleteSelectedItemsJob
import app.playlist.ui.fetchPlaylistJob
import app.playlist.ui.fetchPlaylistWithFlagJob
import app.playlist.ui.loadPlaylistItemsJob
import app.playlist.ui.reorderPlaylistItemJob
import app.playlist.ui.saveTitleJob
import app.repository.AccountRepository
import app.repository.FollowRepository
import app.repository.PlaylistRepository
import org.burnoutcrew.reorderable.ItemPosition

class PlaylistDetailViewModel(
    val savedState: SavedStateHandle,
    val account: Account,
    val repository: PlaylistRepository,
    val accountRepository: AccountRepository,
    val playlistRepository: FollowRepository,
) : ViewModel() {
    var screenName: String? = savedState["screen_name"]
    var paginationToken: String? = null
    /**
     * If it is missing or not numeric, the result is -1.
     */
    val playlistId: Int = savedState.get<String>("playlist_id")?.toIntOrNull() ?: -1

    @JvmField
    val _uiState = mutableStateOf(PlaylistDetailUiState())

    /** The screen state; assigning its value replaces it. */
    @JvmField
    val uiState: MutableState<PlaylistDetailUiState> = _uiState

    /** The current state, for Java callers. */
    fun getUiState(): PlaylistDetailUiState = _uiState.value

    init {
        load()
    }

    fun toggleOrdering() {
        val state = uiState.value
        // Any ordering other than DESCENDING switches to DESCENDING.
        _uiState.value = state.copy(
            playlistOrdering = if (state.playlistOrdering == PlaylistOrdering.DESCENDING)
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
        uiState.value.playlistItems.forEach {
            it.selected.value = false
        }
        _uiState.value = uiState.value.copy(deleteItemIds = emptyList())
    }

    fun updateDescription(description: String) {
        _uiState.value = uiState.value.copy(editDescription = description)
    }

    fun updateTitle(title: String) {
        _uiState.value = uiState.value.copy(editTitle = title)
    }

    fun saveDescription() {
        // A null description counts as empty, so leaving a missing description blank is no change.
        if (uiState.value.editDescription == (uiState.value.moviePlaylist?.description ?: "")) {
            // 値が変わっていないため、何もしない
            return
        }
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 4)) { fetchPlaylistJob() }
    }

    fun saveTitle() {
        // Unlike the description, a missing title is not treated as empty here.
        if (uiState.value.editTitle == uiState.value.moviePlaylist?.title) {
            // 値が変わっていないため、何もしない
            return
        }
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 6)) { saveTitleJob() }
    }

    fun updatePublic(isPublic: Boolean) {
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 5)) { fetchPlaylistWithFlagJob(isPublic) }
    }

    /** Loads the first page, or the next one once a page is loaded. */
    fun load() {
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 1)) { loadPlaylistItemsJob(this) }
    }

    /** The screen's names for load and toggleOrdering. */
    fun getPlaylistItems() = load()

    fun onOrderingChange() = toggleOrdering()

    /** The next page, only when idle with more pages left. */
    fun loadMore() {
        val state = uiState.value.playlistItemsLoadState
        if (state is PagingLoadState.NotLoading && !state.endOfPaginationReached) {
            load()
        }
    }

    /** Moves the dragged item over another one, locally, while the drag runs. */
    fun moveItem(from: ItemPosition, to: ItemPosition) {
        val items = uiState.value.playlistItems
        val fromIndex = items.indexOfFirst { it.id == from.key }
        val toIndex = items.indexOfFirst { it.id == to.key }
        // An unknown key on either side leaves the list unchanged.
        if (fromIndex >= 0 && toIndex >= 0) {
            val list = items.toMutableList()
            list.add(toIndex, list.removeAt(fromIndex))
            _uiState.value = uiState.value.copy(playlistItems = list)
        }
    }

    /** Only loaded items are drop targets (the header is not). */
    fun canDragOver(position: ItemPosition): Boolean = uiState.value.playlistItems.any { it.id == position.key }

    /**
     * Sends the finished drag: the item now at [toIndex] is placed after its new neighbour in the
     * server's order (the row above it, or below it when descending); a failure restores the order of [fromIndex].
     */
    fun endDrag(fromIndex: Int, toIndex: Int) {
        // The header is the first row of the list, so rows are one ahead of the items.
        val from = fromIndex - 1
        val to = toIndex - 1
        val state = uiState.value
        val item = state.playlistItems.getOrNull(to) ?: return
        val neighbor = state.playlistItems.getOrNull(
            if (state.playlistOrdering == PlaylistOrdering.DESCENDING) to + 1 else to - 1,
        )
        viewModelScope.launch(PlaylistMoveHandler(this, from, to)) {
            reorderPlaylistItemJob(item.id, neighbor?.id ?: 0)
        }
    }

    fun showDeleteItemsDialog() {
        _uiState.value = uiState.value.copy(deletePlaylistItemsDialog = Unit)
    }

    fun showDeletePlaylistDialog() {
        _uiState.value = uiState.value.copy(deletePlaylistDialog = Unit)
    }

    /** Marks the item of [itemId] for deletion, or unmarks it. */
    fun selectItem(itemId: Int, selected: Boolean) {
        val state = uiState.value
        state.playlistItems.firstOrNull { it.id == itemId }?.selected?.value = selected
        val ids = if (selected) state.deleteItemIds + itemId else state.deleteItemIds - itemId
        _uiState.value = state.copy(deleteItemIds = ids)
    }

    fun deletePlaylist() {
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 2)) { deletePlaylistJob() }
    }

    fun deletePlaylistItems() {
        viewModelScope.launch(PlaylistDetailErrorHandler(this, 3)) { deleteSelectedItemsJob() }
    }

    /** Seeds the edit fields from the playlist shown, with no title error left over. */
    fun initEditState(state: PlaylistDetailUiState) {
        _uiState.value = uiState.value.copy(titleError = null)
        state.moviePlaylist?.title?.let { updateTitle(it) }
        state.moviePlaylist?.description?.let { updateDescription(it) }
    }

    /** Closing the keyboard ends editing: changed fields are saved. */
    fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        if (!isVisible && uiState.value.moviePlaylist?.isEditable == true) {
            saveTitle()
            saveDescription()
        }
    }
}
