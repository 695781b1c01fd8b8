/*
 * A suspending callable that emits one stored drag-start interaction into whichever of two
 * interaction sources the constructor flag picks.
 */
package app.clipplayer

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

class DragStartEmitter(
    private val isStartThumb: Boolean,
    private val startSource: MutableInteractionSource,
    private val endSource: MutableInteractionSource,
    private val dragStart: DragInteraction.Start,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // True selects the start thumb's source; false selects the end thumb's source.
        val src = if (isStartThumb) startSource else endSource
        src.emit(dragStart)
        return
    }
}
