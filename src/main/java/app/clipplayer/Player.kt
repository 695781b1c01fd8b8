/*
 * Shows an ExoPlayer in a PlayerView with no built-in controls, inside a clickable box with a
 * translucent overlay on top. A LaunchedEffect starts AddPlayerListenerJob and hands it both
 * callbacks, the view and the isLoading state. That state and playWhenReady pick the overlay: a
 * spinner when playWhenReady is set and loading, a play icon when playWhenReady is false.
 */
package app.clipplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.image.ActionLambda
import app.player.ui.PlayerViewFactory
import jp.co.oblato.fenleno.R

@Composable
fun Player(
    player: ExoPlayer,
    onDurationChange: (Long) -> Unit,
    onPlayWhenReadyChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Handed to the listener job; reading .value below makes the overlay recompose when this state
    // changes.
    val isLoading = remember { mutableStateOf(false) }
    // Remembered without keys, so one view is built and bound to the first player for as long as
    // this composable stays in composition.
    val playerView = remember {
        PlayerView(context).apply {
            useController = false
            setPlayer(player)
        }
    }

    // A new player instance cancels the running job and relaunches it for that player.
    LaunchedEffect(player) {
        AddPlayerListenerJob(player, onPlayWhenReadyChange, playerView, onDurationChange, isLoading, null).invoke(this, null)
    }

    val interactionSource = remember { MutableInteractionSource() }
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = { ActionLambda(player, 19)() }
        )
    ) {
        AndroidView(
            factory = PlayerViewFactory(playerView, 1),
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(4.dp))
        )

        // Keyed on Unit, so this runs once on entering composition; the block's last expression
        // must be a DisposableEffectResult.
        DisposableEffect(Unit) {
            PlayerDisposableEffect2(player, 0)
        }

        // This is a plain getter, not Compose state, so the branch uses its value as of the latest
        // recomposition.
        if (player.playWhenReady) {
            if (isLoading.value) {
                CircularProgressIndicator(color = Color.White.copy(alpha = .5f))
            }
        } else {
            Icon(
                Icons.Default.PlayArrow,
                contentDescription = stringResource(R.string.action_play),
                modifier = Modifier.size(64.dp),
                tint = Color.White.copy(alpha = .5f)
            )
        }
    }
}
