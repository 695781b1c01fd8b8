package ui.animation

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import fade.AlphaTarget

/**
 * Kinds 0 and 1 expect a Float animated value and other kinds an Int. The target must match the
 * kind, or the cast throws.
 */
class ResizeAnimationListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val holder = target as ExportConvertingState
                val value = animation.animatedValue as Float
                // Scales progress 0..1 to integer alpha 0..255, so 0.5 gives 127.
                holder.fadeTarget.alpha = (255 * value).toInt()
                holder.fadeProgress = value
            }
            1 -> {
                val state = target as AlphaTarget
                val value = animation.animatedValue as Float
                state.fadeView.alpha = value
            }
            else -> {
                val view = target as RecyclerView
                val value = animation.animatedValue as Int
                view.layoutParams.height = value
                view.requestLayout()
            }
        }
    }
}
