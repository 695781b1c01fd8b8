/*
 * Maps both ends of valueRange through lerpInRange, together with offsetRange and the min and max
 * held in the two FloatRefs, and writes the results to the start and end offset states.
 */
package app.clipplayer

import androidx.compose.runtime.MutableState

class UpdateSliderPositionAction(
    private val startOffsetState: MutableState<Float>,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val endOffsetState: MutableState<Float>,
    private val offsetRange: ClosedFloatingPointRange<Float>,
    private val minRef: kotlin.jvm.internal.Ref.FloatRef,
    private val maxRef: kotlin.jvm.internal.Ref.FloatRef,
) {
    fun run() {
        // The refs are read on each run, so later changes to min or max are picked up without
        // rebuilding the action.
        startOffsetState.value = lerpInRange(offsetRange.start, offsetRange.endInclusive, valueRange.start, minRef.element, maxRef.element)
        endOffsetState.value = lerpInRange(offsetRange.start, offsetRange.endInclusive, valueRange.endInclusive, minRef.element, maxRef.element)
    }
}
