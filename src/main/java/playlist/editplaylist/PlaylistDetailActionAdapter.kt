package playlist.editplaylist

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

class PlaylistDetailActionAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                val state = model.uiState.value.playlistItemsLoadState
                // Fetches only when idle with more pages left, so a load in progress or a finished
                // list never refetches.
                if (state is PagingLoadState.NotLoading && !state.endOfPaginationReached) {
                    model.getPlaylistItems()
                }
            }
            // Mode 1 fetches regardless of load state.
            1 -> model.getPlaylistItems()
            2 -> model.onOrderingChange()
            3 -> model.updatePlaylistTitle()
            else -> model.updatePlaylistDescription()
        }
    }
}
