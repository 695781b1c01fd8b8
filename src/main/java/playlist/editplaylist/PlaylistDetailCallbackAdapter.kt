/*
 * Single-argument callback that casts its value to the type the mode expects and routes it to the
 * view model. Mode 1 takes a Boolean, mode 2 an item position, and every other mode a string.
 */
package playlist.editplaylist

import org.burnoutcrew.reorderable.ItemPosition
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

class PlaylistDetailCallbackAdapter(
    private val mode: Int,
    private val model: PlaylistDetailViewModel,
) : Function1<Any, Any> {
    /**
     * A value of the wrong type for the mode throws ClassCastException at the cast.
     */
    override fun invoke(value: Any): Any {
        when (mode) {
            0 -> {
                dispatch(value as String)
                return Unit
            }
            1 -> {
                model.updatePublic(value as Boolean)
                return Unit
            }
            2 -> {
                // True only if the key matches a loaded item id.
                return model.canDragOver(value as ItemPosition)
            }
            else -> {
                dispatch(value as String)
                return Unit
            }
        }
    }

    /**
     * Mode 0 updates the description; the else branch also lands here, so every other mode updates
     * the title.
     */
    private fun dispatch(s: String) {
        if (mode == 0) {
            model.updateDescription(s)
        } else {
            model.updateTitle(s)
        }
    }
}
