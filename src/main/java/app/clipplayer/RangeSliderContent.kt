package app.clipplayer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import kotlin.jvm.internal.Ref

/**
 * The selection edges travel from one handle width inside the left edge to one handle width inside
 * the right edge. For example, at 400 px wide with a 20 px handle, the track runs from 20 to 380 px.
 */
@Composable
fun BoxWithConstraintsScope.RangeSliderContent(
    values: ClosedFloatingPointRange<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    onValuesChange: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    content: @Composable BoxScope.() -> Unit,
) {
    val maxWidthPx = constraints.maxWidth.toFloat()
    val density = LocalDensity.current
    val handlePx = with(density) { horizontalPadding.toPx() }
    val minPx = handlePx
    val maxPx = maxWidthPx - handlePx

    // Edge positions in pixels, not values. They are synced from values below.
    val startState = remember { mutableStateOf(0f) }
    val endState = remember { mutableStateOf(0f) }

    // Maps a value of valueRange to its pixel offset on the track
    fun scaleToOffset(value: Float): Float =
        lerpInRange(valueRange.start, valueRange.endInclusive, value, minPx, maxPx)

    fun scaleToValue(offset: Float): Float =
        lerpInRange(minPx, maxPx, offset, valueRange.start, valueRange.endInclusive)

    // The edges follow the values whenever they, the range or the width change.
    val minRef = Ref.FloatRef().apply { element = minPx }
    val maxRef = Ref.FloatRef().apply { element = maxPx }
    val syncOffsets = { UpdateSliderPositionAction(startState, values, endState, valueRange, minRef, maxRef).run() }
    LaunchedEffect(values, valueRange, minPx, maxPx) { syncOffsets() }

    // Dragging an edge by a pixel delta; the other edge is rebuilt from the current values, so only
    // the dragged one follows the pointer, and the start never passes the end.
    val onDrag: (Boolean, Float) -> Unit = { isStart, delta ->
        if (isStart) {
            val newStart = startState.value + delta
            val end = scaleToOffset(values.endInclusive)
            startState.value = newStart
            endState.value = end
            onValuesChange.value(scaleToValue(newStart.coerceIn(minPx, end))..scaleToValue(end))
        } else {
            val start = scaleToOffset(values.start)
            val newEnd = endState.value + delta
            startState.value = start
            endState.value = newEnd
            onValuesChange.value(scaleToValue(start)..scaleToValue(newEnd.coerceIn(start, maxPx)))
        }
    }
    // The pointer block restarts only when the interaction sources or valueRange change. Reading
    // through these states lets it call the latest lambdas without cancelling a drag in progress.
    val dragState = rememberUpdatedState(onDrag)
    val finishState = rememberUpdatedState(syncOffsets)

    val sliderModifier = Modifier.pointerInput(startInteractionSource, endInteractionSource, valueRange) {
        RangeSliderPointerInput(startState, endState, handlePx, dragState, finishState, startInteractionSource, endInteractionSource)
    }

    // Each end is clamped against the other so the drawn selection is never inverted.
    val startFraction = calculateFraction(
        valueRange.start,
        valueRange.endInclusive,
        values.start.coerceIn(valueRange.start, values.endInclusive),
    )
    val endFraction = calculateFraction(
        valueRange.start,
        valueRange.endInclusive,
        values.endInclusive.coerceIn(values.start, valueRange.endInclusive),
    )

    Box(sliderModifier) {
        // The padding keeps content between the handles and the top and bottom lines, so it lines
        // up with the drawn track.
        Box(
            Modifier
                .padding(horizontal = horizontalPadding, vertical = trackHeight)
                .fillMaxSize(),
        ) {
            content()
        }

        // Track drawn on top of the content
        DrawRangeSliderTrack(Modifier.fillMaxSize(), startFraction, endFraction)
    }
}
