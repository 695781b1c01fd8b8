package ui.animation

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Animates the target RecyclerView's height with the animator's Int value.
 */
class ResizeAnimationListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = target as RecyclerView
        val value = animation.animatedValue as Int
        view.layoutParams.height = value
        view.requestLayout()
    }
}
