/*
 * Produces the Int value of one keyframe at a given progress: missing start or end values are an
 * error, a registered value callback may supply the value first, and otherwise the clamped
 * progress and both ends are passed to m_2.B.
 */
package animation.keyframe

import kotlin.jvm.internal.m_2
import utils.MiscUtils
import values.Keyframe

class IntegerKeyframeAnimation(
    keyframes: List<Keyframe<Int>>
) : KeyframeAnimationBase<Int>(keyframes) {

    fun getIntValue(keyframe: Keyframe<Int>, keyframeProgress: Float): Int {
        val startValue = keyframe.startValue
        val endValue = keyframe.endValue
        if (startValue == null || endValue == null) {
            throw IllegalStateException("Missing values for keyframe.")
        }

        val callback = this.valueCallback
        if (callback != null) {
            val value = callback.resolveValue(
                keyframe.startFrame,
                keyframe.endFrame,
                startValue,
                endValue,
                keyframeProgress,
                this.linearCurrentKeyframeProgress,
                this.progress
            ) as Int?
            if (value != null) {
                return value
            }
        }

        // Clamping keeps progress in 0 to 1, so 1.3 becomes 1.0 and -0.2 becomes 0.0 before m_2.B
        // sees it.
        return m_2.B(MiscUtils.clamp(keyframeProgress, 0.0f, 1.0f), startValue, endValue)
    }

    override fun getValue(keyframe: Keyframe<Int>, progress: Float): Int = getIntValue(keyframe, progress)
}
