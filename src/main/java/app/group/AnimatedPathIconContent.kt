/*
 * Draws a 56%-opaque white parallelogram that periodically sweeps across a vector icon as a shine
 * effect, driven by one infinite animated fraction.
 */
package app.group

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode

object AnimatedPathIconContent {
    @Composable
    operator fun invoke(viewportWidth: Float, viewportHeight: Float) {
        val infiniteTransition = rememberInfiniteTransition(label = "transition")
        // Each cycle waits 2200 ms, then eases fraction from 0 to 1 over 800 ms and restarts at 0,
        // so one full cycle lasts 3000 ms.
        val fraction by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 800,
                    delayMillis = 2200,
                    easing = LinearOutSlowInEasing,
                ),
                repeatMode = RepeatMode.Restart,
            ),
            label = "fraction",
        )

        // At fraction 0 the shape runs from (-48,0) to (-54,24), 48 wide, sitting left of the
        // origin; at fraction 1 it starts at (30,0) and is only 3 wide, so it slides 78 units
        // right while narrowing.
        Path(
            pathData = listOf(
                PathNode.MoveTo(-48f + fraction * 78f, 0f),
                PathNode.RelativeLineTo(-6f, 24f),
                PathNode.RelativeHorizontalTo(48f - fraction * 45f),
                PathNode.RelativeLineTo(6f, -24f),
                PathNode.RelativeHorizontalTo(-48f + fraction * 45f),
            ),
            fill = SolidColor(Color.White.copy(alpha = 0.56f)),
        )
    }
}
