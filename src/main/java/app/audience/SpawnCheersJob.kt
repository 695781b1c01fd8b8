/*
 * Animates a batch of cheer icons floating up a cheers view, one at a time with a delay between
 * them. The number of icons and their spacing come from a progress snapshot.
 */
package app.audience

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.animation.AnimatorEndListener
import app.util.AppHelper
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.live.audience.AudienceFragment
import kotlinx.coroutines.delay

// Spreads the new cheers over the elapsed time, at least 200 ms apart.
suspend fun spawnCheersJob(cheerState: ProgressSnapshot, hostFragment: AudienceFragment) {
    // Counts the new cheers since the last run. Zero or fewer means there is nothing to show.
    var remaining = cheerState.position - cheerState.count
    if (remaining <= 0) return
    // The elapsed time is capped at 5000 ms and 1000 ms is added, so duration is at most 6000. For
    // example, position 10, count 4 and an elapsed span of 2000 give remaining 6, duration 3000
    // and interval 500.
    val duration = (cheerState.elapsedMillis - cheerState.timestamp).coerceAtMost(5000L) + 1000
    var interval = duration / remaining
    // When cheers would come more often than every 200 ms, fewer are shown. For example, 30 cheers
    // over 4000 ms would be 133 ms apart, so 20 are shown 200 ms apart.
    if (interval < 200L) {
        interval = 200L
        remaining = (duration / interval).toInt()
    }
    repeat(remaining) {
        // The binding is read on each pass, so a missing view skips that icon but still waits the
        // interval.
        val cheersView = hostFragment.binding?.cheersView
        if (cheersView != null) {
            val imageView = ImageView(cheersView.context)
            imageView.setImageResource(R.drawable.ic_cheer_48dp)
            imageView.setColorFilter(AppHelper.liveColor())
            val random = cheersView.random
            // Scale runs from 0.7 to 1.0 and sets both the icon size and the rise height. A scale
            // of 0.8 gives a 2000 ms animation with an 1800 ms shrink.
            val scale = 0.7f + random.nextFloat() * 0.3f
            val sway = random.nextFloat() * 5.0f - 2.5f
            val durationMs = (2500L * scale).toLong()
            val startX = (cheersView.width.toFloat() - cheersView.iconSizePx) / 2.0f
            val startY = cheersView.height.toFloat() - cheersView.iconSizePx
            val path = Path()
            path.moveTo(startX, startY)
            // The icon starts centered on the bottom edge and rises by scale times startY. The
            // control points are pushed sideways by -sway and sway/2, so the path bends one way
            // and then back.
            path.cubicTo(-sway * startX + startX, startY - 0.3f * startY * scale, sway * startX / 2.0f + startX, startY - 0.6f * startY * scale, startX, startY - startY * scale)
            val xProp = PropertyValuesHolder.ofFloat("scaleX", 0.0f, scale)
            val yProp = PropertyValuesHolder.ofFloat("scaleY", 0.0f, scale)
            val pop = ObjectAnimator.ofPropertyValuesHolder(imageView, xProp, yProp)
            pop.duration = 200L
            val shrinkX = PropertyValuesHolder.ofFloat("scaleX", scale, 0.5f * scale)
            val shrinkY = PropertyValuesHolder.ofFloat("scaleY", scale, scale * 0.5f)
            val shrink = ObjectAnimator.ofPropertyValuesHolder(imageView, shrinkX, shrinkY)
            shrink.duration = durationMs - 200
            // The shrink starts once the pop has finished
            pop.addListener(AnimatorEndListener(shrink, 1))
            val interpolator = DecelerateInterpolator(1.5f)
            val fade = ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.0f)
            fade.interpolator = interpolator
            fade.duration = durationMs
            val move = ObjectAnimator.ofFloat(imageView, View.X, View.Y, path)
            move.interpolator = interpolator
            move.duration = durationMs
            move.addListener(CheerAnimatorListener(cheersView, imageView))
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            cheersView.addView(imageView, params)
            pop.start()
            fade.start()
            move.start()
        }
        // Cancelling this coroutine takes effect here, so later icons are dropped while animations
        // already started keep running.
        delay(interval)
    }
}
