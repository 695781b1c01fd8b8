/*
 * Composable effect that hands the player's video TextureView and the alpha value to a callback
 * once alpha is positive and the artwork has loaded.
 */
package app.lornemex.ui

import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import jp.co.oblato.fenleno.data.entity.LoadState

@Composable
fun ArtworkAlphaEffect(
    state: PostLorneMexUiState,
    onArtworkAlpha: (TextureView, Float) -> Unit,
    playerView: PlayerView,
    alpha: MutableState<Float>
) {
    // Restarts on each new alpha value; a zero or negative value skips the callback.
    LaunchedEffect(alpha.value) {
        if (alpha.value > 0f && state.artworkLoadState == LoadState.SUCCESS) {
            onArtworkAlpha(
                /* textureView = */ playerView.videoSurfaceView as TextureView,
                /* currentAlpha = */ alpha.value
            )
        }
    }
}
