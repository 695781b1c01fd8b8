package app.clipplayer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

/**
 * レンジスライダーのポインター入力を、コルーチンスコープ内で処理する。
 */
suspend fun PointerInputScope.RangeSliderPointerInput(
    startOffsetState: State<Float>,
    endOffsetState: State<Float>,
    fraction: Float,
    startThumbState: State<Float>,
    endThumbState: State<Float>,
    startInteraction: MutableInteractionSource,
    endInteraction: MutableInteractionSource,
) {
    // coroutineScope returns only after every child coroutine started inside it has finished, and
    // cancelling this pointer-input block cancels them too.
    coroutineScope {
        RangeSliderGestureHandler(
            pointerInputScope = this@RangeSliderPointerInput,
            startOffsetState = startOffsetState,
            endOffsetState = endOffsetState,
            fraction = fraction,
            startThumbState = startThumbState,
            endThumbState = endThumbState,
            startInteraction = startInteraction,
            endInteraction = endInteraction,
        )
    }
}
