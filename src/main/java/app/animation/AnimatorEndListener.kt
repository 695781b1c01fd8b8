package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Starts [next] when the animation it listens to ends. */
class AnimatorEndListener(private val next: Animator, @Suppress("unused") private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = next.start()
}
