package playlist.editplaylist

import androidx.lifecycle.viewModelScope
import app.playlist.ui.DeletePlaylistJob
import app.playlist.ui.DeleteSelectedItemsJob
import app.playlist.ui.PlaylistDetailErrorHandler
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import kotlinx.coroutines.launch

/**
 * Mode 0 clears selection, mode 1 deletes the playlist and other modes delete selected items, each
 * under its own handler code.
 */
class PlaylistLoadAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> model.clearSelection()
            1 -> model.viewModelScope.launch(
                PlaylistDetailErrorHandler(model, 2),
                block = DeletePlaylistJob(model),
            )
            else -> model.viewModelScope.launch(
                PlaylistDetailErrorHandler(model, 3),
                block = DeleteSelectedItemsJob(model),
            )
        }
    }
}
