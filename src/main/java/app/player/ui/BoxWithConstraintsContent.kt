/*
 * Lays out a player inside a BoxWithConstraints scope. A square video area is sized from the
 * available space and shows the supplied PlayerView, with a spinner over it while buffering. The
 * supplied PlayerControlView sits in a fixed-height strip below. Neither view is built here: each
 * is wrapped in a factory that returns it unchanged.
 */
package app.player.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

class BoxWithConstraintsContent(
    private val state: EditArtworkUiState,
    private val playerView: PlayerView,
    private val controlView: PlayerControlView
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // Example: 360dp by 300dp gives min(344, 260) = 260dp; with less than 40dp of height the
        // difference goes negative and maxOf clamps the size to 0dp.
        val controllerHeight = 40.dp
        // Square video area that fits the width (minus margin) and the height left above the controller.
        val videoSize = maxOf(
            0.dp,
            minOf(maxWidth - 16.dp, maxHeight - controllerHeight)
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(videoSize)
                    .clip(RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center
            ) {
                // AndroidView calls the factory when it first enters composition, and it receives
                // the PlayerView passed in rather than a new one.
                AndroidView(
                    factory = PlayerViewFactory(playerView, 0),
                    modifier = Modifier.fillMaxSize()
                )
                // Drawn after the video in the same Box, the spinner sits centred on top of it.
                if (state.buffering) {
                    CircularProgressIndicator(
                        color = Color.White.copy(alpha = 0.5f)
                    )
                }
            }
            AndroidView(
                factory = PlayerControlViewFactory(controlView, 0),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(controllerHeight)
            )
        }
    }
}
