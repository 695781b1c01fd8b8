/*
 * Action that replaces the view model's UI state with a copy of the captured state. It clears the
 * playlist delete dialog in mode 0 and the item delete dialog otherwise.
 */
package playlist.editplaylist

import app.playlist.ui.PlaylistDetailUiState
import app.playlist.ui.copy
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

class PlaylistStateUpdater(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
    private val state: PlaylistDetailUiState,
) : Function0<Unit> {
    override fun invoke() {
        if (mode == 0) {
            // The copy starts from the state captured at construction, so later changes to uiState
            // are overwritten.
            model.uiState.value = state.copy(deletePlaylistDialog = null)
        } else {
            model.uiState.value = state.copy(deletePlaylistItemsDialog = null)
        }
    }
}
