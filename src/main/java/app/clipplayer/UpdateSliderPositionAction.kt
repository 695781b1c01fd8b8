package app.clipplayer

import androidx.compose.runtime.MutableState

class UpdateSliderPositionAction(
    private val startOffsetState: MutableState<Float>,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val endOffsetState: MutableState<Float>,
    private val offsetRange: ClosedFloatingPointRange<Float>,
    private val minRef: kotlin.jvm.internal.z_2,
    private val maxRef: kotlin.jvm.internal.z_2,
) {
    /**
     * Maps both ends of valueRange into offsetRange using minRef and maxRef, updating start and
     * end together in one call.
     */
    fun run() {
        startOffsetState.value = EditEventViewModel2.scaleToOffset(
            offsetRange, minRef, maxRef,
            valueRange.start,
        )
        endOffsetState.value = EditEventViewModel2.scaleToOffset(
            offsetRange, minRef, maxRef,
            valueRange.endInclusive,
        )
    }
}
