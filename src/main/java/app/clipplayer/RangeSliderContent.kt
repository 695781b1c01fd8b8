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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalDensity
import kotlin.jvm.internal.Ref
import offsets.OffsetSyncAction
import touch.TouchStateFilter

/**
 * The thumb centres travel from one thumb radius inside the left edge to one radius inside the
 * right edge. For example, at 400 px wide with a 20 px radius, the track runs from 20 to 380 px.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BoxWithConstraintsScope.RangeSliderContent(
    values: ClosedFloatingPointRange<Float>,
    valueRange: ClosedFloatingPointRange<Float>,
    onValuesChange: State<(ClosedFloatingPointRange<Float>) -> Unit>,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
    content: @Composable BoxScope.() -> Unit,
) {
    val maxPx = constraints.maxWidth.toFloat()
    // These refs are created again on every composition, so the remember keys below use their
    // element values rather than the refs themselves.
    val minPxRef = Ref.FloatRef()
    val maxPxRef = Ref.FloatRef()
    val density = LocalDensity.current
    val thumbRadiusDp = thumbRadius
    minPxRef.element = with(density) { thumbRadiusDp.toPx() }
    maxPxRef.element = maxPx - with(density) { thumbRadiusDp.toPx() }
    val thumbPx = with(density) { thumbRadiusDp.toPx() }

    // Thumb positions in pixels, not values. They start at 0 until they are synced from values.
    val startState = remember { mutableStateOf(0f) }
    val endState = remember { mutableStateOf(0f) }

    // Maps a value of valueRange to its pixel offset on the track
    fun scaleToOffset(value: Float): Float =
        lerpInRange(valueRange.start, valueRange.endInclusive, value, minPxRef.element, maxPxRef.element)

    val syncOffsets = remember(startState, valueRange, minPxRef.element, maxPxRef.element, values, endState) {
        SyncOffsetsEffect(startState, values, endState, valueRange, minPxRef, maxPxRef)
    }
    LaunchedEffect(values, syncOffsets)

    // Dragging a thumb by a pixel delta
    val onDragStart: (Boolean, Float) -> Unit = remember(
        startState,
        valueRange,
        minPxRef.element,
        maxPxRef.element,
        values,
        endState,
        onValuesChange,
    ) {
        { isStart: Boolean, delta: Float ->
            if (isStart) {
                // The offset keeps the raw sum of deltas, but the emitted value is clamped so the
                // start never passes the end.
                val newStart = startState.value + delta
                // The opposite thumb is rebuilt from the current values, so only the dragged thumb
                // follows the pointer.
                val newEnd = scaleToOffset(values.endInclusive)
                startState.value = newStart
                endState.value = newEnd
                // This maps a pixel back to a value. With track 20..380 px and range 0..1, an
                // offset of 200 gives 0.5.
                val sv = lerpInRange(
                    minPxRef.element,
                    maxPxRef.element,
                    newStart.coerceIn(minPxRef.element, newEnd),
                    valueRange.start,
                    valueRange.endInclusive,
                )
                val tv = lerpInRange(minPxRef.element, maxPxRef.element, newEnd, valueRange.start, valueRange.endInclusive)
                // Both ends are always reported, even though only one thumb moved.
                onValuesChange.value(sv..tv)
            } else {
                val newStart = scaleToOffset(values.start)
                val newEnd = endState.value + delta
                startState.value = newStart
                endState.value = newEnd
                val sv = lerpInRange(minPxRef.element, maxPxRef.element, newStart, valueRange.start, valueRange.endInclusive)
                val tv = lerpInRange(
                    minPxRef.element,
                    maxPxRef.element,
                    newEnd.coerceIn(newStart, maxPxRef.element),
                    valueRange.start,
                    valueRange.endInclusive,
                )
                onValuesChange.value(sv..tv)
            }
        }
    }
    // The pointer block restarts only when the interaction sources or valueRange change. Reading
    // through this state lets it call the latest lambda without cancelling a drag in progress.
    val dragState = rememberUpdatedState(onDragStart)

    val offsetSync = remember(startState, valueRange, minPxRef.element, maxPxRef.element, values, endState) {
        OffsetSyncAction(startState, values, endState, valueRange, minPxRef, maxPxRef, 2)
    }
    val offsetSyncState = rememberUpdatedState(offsetSync)

    // Create PointerInput modifier for slider
    val sliderModifier = Modifier.pointerInput(
        startInteractionSource,
        endInteractionSource,
        valueRange,
        block = RangeSliderPointerInput(
            startState,
            endState,
            thumbPx,
            dragState,
            offsetSyncState,
            startInteractionSource,
            endInteractionSource,
        ),
    )

    // Calculate fractions for track drawing
    val startFraction = calculateFraction(
        valueRange.start,
        valueRange.endInclusive,
        values.start.coerceIn(valueRange.start, values.endInclusive),
    )
    // Each end is clamped against the other so the drawn selection is never inverted when
    // values.start exceeds values.endInclusive.
    val endFraction = calculateFraction(
        valueRange.start,
        valueRange.endInclusive,
        values.endInclusive.coerceIn(values.start, valueRange.endInclusive),
    )

    // Layout: Box(sliderModifier) { Box { content() }; DrawRangeSliderTrack() }
    Box(sliderModifier) {
        val touchFilter = remember(startState, endState) { TouchStateFilter(startState, endState, 1) }
        // The padding keeps content between the thumb centres, so it lines up with the drawn
        // track.
        Box(
            Modifier
                .pointerInteropFilter(onTouchEvent = touchFilter)
                .padding(
                    start = thumbRadius,
                    top = verticalPadding,
                    end = thumbRadius - trackEndInset,
                    bottom = verticalPadding,
                )
                .fillMaxSize(),
        ) {
            content()
        }

        // Track drawn on top of the content
        DrawRangeSliderTrack(Modifier.fillMaxSize(), startFraction, endFraction)
    }
}
