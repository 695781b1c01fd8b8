/*
 * Forwards pointer handling for the slider thumbs to the gesture handler and renames each
 * parameter on the way. The thumb positions and both callbacks arrive as State objects rather than
 * plain values, so code holding them can read the newest values at any time instead of the ones
 * captured when the call started.
 */
package app.clipplayer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * レンジスライダーのポインター入力を、コルーチンスコープ内で処理する。
 */
suspend fun PointerInputScope.RangeSliderPointerInput(
    startOffsetState: State<Float>,
    endOffsetState: State<Float>,
    thumbSize: Float,
    onDragState: State<(Boolean, Float) -> Unit>,
    onDragFinishedState: State<() -> Unit>,
    startInteraction: MutableInteractionSource,
    endInteraction: MutableInteractionSource,
) {
    RangeSliderGestureHandler(
        startThumbTrackPos = startOffsetState,
        endThumbTrackPos = endOffsetState,
        thumbSize = thumbSize,
        onValueChangeState = onDragState,
        onValueChangeFinished = onDragFinishedState,
        startInteractionSource = startInteraction,
        endInteractionSource = endInteraction,
    )
}
