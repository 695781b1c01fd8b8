/*
 * Animates three kinds of keyframe chosen by mode: 0 for gradients with parallel color and
 * position arrays, 1 for PointF and 2 for MutableFloatPair. One result object matching the mode is
 * built at construction and overwritten on every call, so a caller holding a returned value sees
 * it change on the next call. Point and pair keyframes let the value callback supply a value
 * first, while gradient keyframes never consult it.
 */
package animation.keyframe

import android.graphics.PointF
import android.support.v4.media.n_2
import interpolation.ValueInterpolator
import kotlin.jvm.internal.m_2
import values.Keyframe
import values.MutableFloatPair

class MixedKeyframeAnimation(
    keyframes: List<Keyframe<Any>>,
    val mode: Int
) : KeyframeAnimationBase<Any>(keyframes) {

    /**
     * Modes 1 and 2 get empty holders; otherwise the gradient holder's arrays are sized from the
     * first keyframe's start colors, or 0 when that value is null, so a 3-stop gradient yields
     * arrays of length 3.
     */
    val reusableResult: Any = when (mode) {
        1 -> PointF()
        2 -> MutableFloatPair()
        else -> {
            val createGradient = keyframes[0].startValue as ValueInterpolator?
            val size = createGradient?.colors?.size ?: 0
            ValueInterpolator(FloatArray(size), IntArray(size))
        }
    }

    override fun getValue(keyframe: Keyframe<Any>, progress: Float): Any {
        val startValue = keyframe.startValue
        if (mode == 0) {
            val result = this.reusableResult as ValueInterpolator
            val start = startValue as ValueInterpolator
            val end = keyframe.endValue as ValueInterpolator
            val startColors = start.colors
            // Stops are paired by index, so both ends need the same count; 3 stops against 4
            // throws here.
            if (startColors.size != end.colors.size) {
                throw IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + startColors.size + " vs " + end.colors.size + ")")
            }
            for (i in startColors.indices) {
                val startPosition = start.positions[i]
                val endPosition = end.positions[i]
                // Each stop is written in place into the shared result, positions through n_2.a
                // and colors through m_2.B with the same progress.
                result.positions[i] = n_2.a(endPosition, startPosition, progress, startPosition)
                result.colors[i] = m_2.B(progress, startColors[i], end.colors[i])
            }
            return result
        }

        if (mode == 1) {
            // getValue has only one progress, so it passes it for all three, and the point's x and
            // y then advance by the same fraction.
            return interpolatePoint(keyframe, progress, progress, progress)
        }

        val endValue = keyframe.endValue
        if (startValue != null && endValue != null) {
            val startPair = startValue as MutableFloatPair
            val endPair = endValue as MutableFloatPair
            val cb = this.valueCallback
            if (cb != null) {
                // A non-null callback value is returned as is and the shared pair is left
                // untouched.
                val cbVal = cb.resolveValue(keyframe.startFrame, keyframe.endFrame, startPair, endPair, progress, this.linearCurrentKeyframeProgress, this.progress) as MutableFloatPair?
                if (cbVal != null) return cbVal
            }
            val out = this.reusableResult as MutableFloatPair
            val startFirst = startPair.first
            val endFirst = endPair.first
            val first = n_2.a(endFirst, startFirst, progress, startFirst)
            val startSecond = startPair.second
            val second = n_2.a(endPair.second, startSecond, progress, startSecond)
            out.first = first
            out.second = second
            return out
        }

        throw IllegalStateException("Missing values for keyframe.")
    }

    override fun interpolateValue(keyframe: Keyframe<Any>, progress: Float, rawProgress: Float, overallProgress: Float): Any {
        if (this.mode == 1) {
            // Mode 1 routes the separate linear and overall progress values to the point
            // interpolation.
            return interpolatePoint(keyframe, progress, rawProgress, overallProgress)
        }
        super.interpolateValue(keyframe, progress, rawProgress, overallProgress)
        throw NullPointerException()
    }

    fun interpolatePoint(
        keyframe: Keyframe<Any>,
        keyframeProgress: Float,
        linearKeyframeProgress: Float,
        overallProgress: Float
    ): PointF {
        val startValue = keyframe.startValue
        val endValue = keyframe.endValue
        if (startValue != null && endValue != null) {
            val startPoint = startValue as PointF
            val endPoint = endValue as PointF
            val cb = this.valueCallback
            if (cb != null) {
                // The callback receives keyframeProgress plus the animation's own linear and
                // overall progress, not the linearKeyframeProgress and overallProgress arguments.
                val cbVal = cb.resolveValue(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, this.linearCurrentKeyframeProgress, this.progress) as PointF?
                if (cbVal != null) return cbVal
            }
            val out = this.reusableResult as PointF
            val startX = startPoint.x
            val endX = endPoint.x
            // x comes from n_2.a with linearKeyframeProgress, while y is a linear step by
            // overallProgress: start y 10, end y 30 and overallProgress 0.25 give 10 + 20 × 0.25 =
            // 15.
            out.set(
                n_2.a(endX, startX, linearKeyframeProgress, startX),
                startPoint.y + ((endPoint.y - startPoint.y) * overallProgress)
            )
            return out
        }
        throw IllegalStateException("Missing values for keyframe.")
    }
}
