package app.ui.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

private const val DURATION_MILLIS = 300

/** 30 dp in pixels, remembered per density. */
@Composable
fun rememberSlideDistance(): Int {
    val density = LocalDensity.current
    return remember(density) { with(density) { 30.dp.roundToPx() } }
}

/** Slides in from the end (forward) or the start, fading in after the outgoing screen has faded. */
fun materialSharedAxisXIn(slideDistance: Int, forward: Boolean): EnterTransition =
    slideInHorizontally(tween(DURATION_MILLIS)) { if (forward) slideDistance else -slideDistance } +
        fadeIn(tween(DURATION_MILLIS * 2 / 3, delayMillis = DURATION_MILLIS / 3))

/** Slides out towards the start (forward) or the end, fading out in the first third. */
fun materialSharedAxisXOut(slideDistance: Int, forward: Boolean): ExitTransition =
    slideOutHorizontally(tween(DURATION_MILLIS)) { if (forward) -slideDistance else slideDistance } +
        fadeOut(tween(DURATION_MILLIS / 3))
