/*
 * Shows a media player with its control overlay above a full-width update button, sizing the
 * player area from the video's shape. The remembered views are bound whenever the UI state's
 * player changes. The aspect-ratio state given to the player view's listener gates the button and
 * goes, with the texture surface, to the seek callback.
 */
package app.player.ui

import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.ui.compose.Button as AppButton
import jp.co.oblato.fenleno.R

class EditArtworkPlayerContent(
    private val uiState: EditArtworkUiState,
    private val onSeekRequest: (TextureView, Float) -> Unit,
) {
    @Composable
    fun Content() {
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Top,
        ) {
            // Starts at 0, so the button stays disabled until a positive ratio is written here
            // through the listener given to the player view.
            val aspectRatio = remember { mutableStateOf(0f) }
            val context = LocalContext.current
            // Remembered so the same inflated view survives recomposition; zoom mode fills the
            // frame and crops the video rather than letterboxing it.
            val playerView = remember {
                (View.inflate(context, R.layout.player_texture_view, null) as PlayerView).apply {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    setAspectRatioListener(AspectRatioStateListener(aspectRatio))
                }
            }
            val controlView = remember {
                View.inflate(context, R.layout.edit_artwork_player_control_view, null) as PlayerControlView
            }
            // Keyed on the player instance, so the binding is cancelled and rerun whenever the UI
            // state holds a different player, including null.
            LaunchedEffect(uiState.player) {
                PlayerViewBinder(playerView, uiState, controlView, null).invokeSuspend(Unit)
            }

            BoxWithConstraints(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                AndroidView(
                    modifier = Modifier.fillMaxWidth()
                        .layout { measurable, constraints ->
                            val maxWidth = constraints.maxWidth
                            val maxHeight = constraints.maxHeight
                            // With no player the area assumes 16:9; with a player but no known
                            // video size (zero width or height) it falls back to square.
                            val aspect = if (uiState.player == null)
                                16f / 9f
                            else
                                playerView.player?.videoSize?.takeIf { it.width > 0 && it.height > 0 }?.let { it.width.toFloat() / it.height } ?: 1f
                            val idealWidth = maxWidth
                            // Full width is always kept and the height follows the aspect, e.g.
                            // 1000 px wide at 16:9 gives 562 px.
                            val idealHeight = (maxWidth / aspect).toInt()
                            // A too-tall result is cut to the available height: a 9:16 video 1000
                            // px wide wants 1777 px, and with 800 px available it is measured 1000
                            // by 800.
                            val placeable = if (idealHeight > maxHeight) {
                                val overflow = idealHeight - maxHeight
                                measurable.measure(
                                    Constraints.fixed(
                                        idealWidth,
                                        idealHeight - overflow
                                    )
                                )
                            } else
                                measurable.measure(Constraints.fixed(idealWidth, idealHeight))
                            layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        },
                    factory = {
                        FrameLayout(it).apply {
                            // Added in this order so the control view is drawn above the video
                            // inside the FrameLayout.
                            addView(playerView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                            addView(controlView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                        }
                    },
                )
            }
            // The ratio must be positive because a handler of this shape, such as
            // UpdateButtonClickReference, divides by it; the cast needs the inflated layout to use
            // a TextureView surface.
            AppButton(
                onClick = { onSeekRequest(playerView.videoSurfaceView as TextureView, aspectRatio.value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = aspectRatio.value > 0 && uiState.updateButtonEnabled,
                shape = RectangleShape
            ) { editArtworkLabel() }
        }
    }

    @Composable
    fun editArtworkLabel() { Text(stringResource(id = R.string.edit_artwork_title_update), fontSize = 14.sp) }
}
