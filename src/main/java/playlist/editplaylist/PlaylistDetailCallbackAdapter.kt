package playlist.editplaylist

import app.playlist.reorderable.PlaylistItemKey
import app.playlist.ui.FetchPlaylistWithFlagJob
import app.playlist.ui.PlaylistDetailErrorHandler
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Mode sets the argument type: 0 description string, 1 public flag, 2 item key, others title
 * string; a mismatch throws ClassCastException.
 */
class PlaylistDetailCallbackAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (mode) {
            0 -> {
                dispatch(value as String)
                return Unit
            }
            1 -> {
                val isPublic = value as Boolean
                model.viewModelScope.launch(
                    PlaylistDetailErrorHandler(model, 5),
                    block = FetchPlaylistWithFlagJob(model, isPublic),
                )
                return Unit
            }
            2 -> {
                val key = value as PlaylistItemKey
                val items = model.uiState.value.playlistItems
                // Returns true only if the key matches a loaded item id.
                return items.any { it.id == key.key }
            }
            else -> {
                dispatch(value as String)
                return Unit
            }
        }
    }

    private fun dispatch(s: String) {
        if (mode == 0) {
            model.setDescription(s)
        } else {
            model.setTitle(s)
        }
    }
}
