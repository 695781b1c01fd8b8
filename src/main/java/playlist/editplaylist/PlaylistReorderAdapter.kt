/*
 * Two-argument callback that casts its arguments by mode and forwards them. Mode 0 moves between
 * item positions, 1 ends a drag with two ints, and others select an item by id with a Boolean.
 */
package playlist.editplaylist

import org.burnoutcrew.reorderable.ItemPosition
import app.playlist.ui.PlaylistItemUiModel
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

class PlaylistReorderAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (mode) {
            0 -> model.moveItem(p1 as ItemPosition, p2 as ItemPosition)
            1 -> model.endDrag(p1 as Int, p2 as Int)
            else -> model.selectItem((p1 as PlaylistItemUiModel).id, p2 as Boolean)
        }
        // Unit is returned so every mode fits the Any result.
        return Unit
    }
}
