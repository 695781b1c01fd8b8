/*
 * Turns pointer input on a two-thumb range slider into per-thumb value changes and drag
 * interactions. Each gesture starts with a down event. Touches strictly between the thumbs are
 * dropped; otherwise the nearer thumb is picked and reported once with the touch offset from that
 * thumb's outer edge, then each drag step is reported as a delta. A DragInteraction Start goes to
 * the chosen thumb's interaction source, and after the drag onValueChangeFinished is called and a
 * Stop or Cancel goes to that same source. Callbacks are read through State at each call, so the
 * latest lambdas are used without restarting the handler.
 */
package app.clipplayer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ui.AppLog
import ui.CameraErrorReporter
import kotlin.math.abs

suspend fun PointerInputScope.RangeSliderGestureHandler(
    startThumbTrackPos: State<Float>,
    endThumbTrackPos: State<Float>,
    thumbSize: Float,
    onValueChangeState: State<(Boolean, Float) -> Unit>,
    onValueChangeFinished: State<() -> Unit>,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
) {
    coroutineScope {
        // Inside awaitEachGesture, this is the pointer scope, which allows only its own suspend
        // calls. The outer coroutine scope is therefore captured here for launching the
        // interaction emits.
        val coroutineScope = this
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            val xPos = down.position.x
            // The comparisons are strict, so a touch exactly on either thumb's position still
            // selects a thumb.
            if (startThumbTrackPos.value < xPos && xPos < endThumbTrackPos.value) {
                // A touch between the two thumbs is ignored
                return@awaitEachGesture
            }

            // Pick the thumb nearer to the touch; on a tie, the start thumb when the touch lies before it
            val startDistance = abs(startThumbTrackPos.value - xPos)
            val endDistance = abs(endThumbTrackPos.value - xPos)
            // With both thumbs at 150, a touch at 140 gives equal distances of 10 and picks the
            // start thumb, while a touch at 160 picks the end thumb. This lets overlapping thumbs
            // be pulled apart in either direction.
            val isStart: Boolean = if (startDistance == endDistance) {
                xPos < startThumbTrackPos.value
            } else {
                startDistance < endDistance
            }

            // The offset is measured from the start thumb's left edge or the end thumb's right
            // edge. With thumbSize 20, a start thumb at 100 touched at 95 gives 95 - 90 = 5, and
            // an end thumb at 300 touched at 305 gives 305 - 310 = -5.
            val targetXPos = if (isStart) {
                xPos - (startThumbTrackPos.value - thumbSize / 2f)
            } else {
                xPos - (endThumbTrackPos.value + thumbSize / 2f)
            }
            // Report the touch offset from the chosen thumb
            onValueChangeState.value(isStart, targetXPos)

            val dragInteraction = DragInteraction.Start()
            // The emit is launched rather than awaited, so it does not hold up the pointer loop.
            coroutineScope.launch {
                val interactionSource = if (isStart) {
                    startInteractionSource
                } else {
                    endInteractionSource
                }
                interactionSource.emit(dragInteraction)
            }

            val finishInteraction =
                try {
                    // horizontalDrag follows only the pointer that went down. It returns true when
                    // that pointer lifts normally and false when the drag is consumed elsewhere,
                    // and that result picks Stop or Cancel for the interaction started above.
                    val finishInteraction = horizontalDrag(
                        pointerId = down.id,
                    ) {
                        // Drag updates report the pointer's movement since the last event.
                        onValueChangeState.value(isStart, it.positionChange().x)
                    }
                    if (finishInteraction) {
                        DragInteraction.Stop(dragInteraction)
                    } else {
                        DragInteraction.Cancel(dragInteraction)
                    }
                } catch (_: CancellationException) {
                    // A cancelled gesture is logged and still produces a Cancel, so the source
                    // gets an end for its Start in this case too.
                    AppLog.e(CameraErrorReporter.errorMessage())
                    DragInteraction.Cancel(dragInteraction)
                }

            // Reached after both a normal end and a caught cancellation, so the caller gets one
            // finish signal for each gesture that picked a thumb.
            onValueChangeFinished.value.invoke()
            // Emits to the same source that received the Start, pairing the two interactions.
            coroutineScope.launch {
                val interactionSource = if (isStart) {
                    startInteractionSource
                } else {
                    endInteractionSource
                }
                interactionSource.emit(finishInteraction)
            }
        }
    }
}
