package playlist.editplaylist

import app.playlist.reorderable.PlaylistItemKey
import app.playlist.ui.PlaylistItemUiModel
import app.playlist.ui.PlaylistMoveHandler
import app.playlist.ui.ReorderPlaylistItemJob
import jp.co.oblato.fenleno.data.entity.PlaylistOrdering
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Mode 0 moves an item by key, mode 1 launches a move by index, and any other mode toggles delete
 * selection.
 */
class PlaylistReorderAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (mode) {
            0 -> {
                val from = p1 as PlaylistItemKey
                val to = p2 as PlaylistItemKey
                val items = model.uiState.value.playlistItems
                val fromIndex = items.indexOfFirst { it.id == from.key }
                val toIndex = items.indexOfFirst { it.id == to.key }
                // An unknown key on either side leaves the list unchanged.
                if (fromIndex >= 0 && toIndex >= 0) {
                    val list = items.toMutableList()
                    // Removing first shifts later indices: moving index 0 to 2 in [a, b, c] gives
                    // [b, c, a].
                    list.add(toIndex, list.removeAt(fromIndex))
                    model.uiState.value = model.uiState.value.copy(playlistItems = list)
                }
                return Unit
            }
            1 -> {
                val fromIndex = p1 as Int
                val toIndex = p2 as Int
                val state = model.uiState.value
                // Reads the item now at toIndex, which throws if toIndex is outside playlistItems.
                val id = state.playlistItems[toIndex].id
                val neighbor = state.playlistItems.getOrNull(
                    if (state.playlistOrdering == PlaylistOrdering.DESCENDING) toIndex + 1 else toIndex - 1,
                )
                val neighborId = neighbor?.id ?: 0
                model.viewModelScope.launch(
                    PlaylistMoveHandler(model, fromIndex, toIndex),
                    block = ReorderPlaylistItemJob(model, id, neighborId),
                )
                return Unit
            }
            else -> {
                val item = p1 as PlaylistItemUiModel
                val selected = p2 as Boolean
                val state = model.uiState.value
                val match = state.playlistItems.firstOrNull { it == item }
                // Sets the flag on the matching item in place and also updates deleteItemIds.
                match?.selected?.value = selected
                val deleteIds = if (selected) {
                    state.deleteItemIds + item.id
                } else {
                    state.deleteItemIds - item.id
                }
                model.uiState.value = state.copy(deleteItemIds = deleteIds)
                return Unit
            }
        }
    }
}
