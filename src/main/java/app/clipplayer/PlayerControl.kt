/*
 * Shows a media3 PlayerControlView inflated from a layout inside Compose and loops playback within
 * a given range of seconds. The view's progress listener writes into a remembered state, and each
 * change of that state re-runs an effect that seeks back to the range start once the end is
 * reached.
 */
package app.clipplayer

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerControlView
import jp.co.oblato.fenleno.R

/**
 * Player コントロールView
 *
 * @param player ExoPlayerインスタンス
 * @param playbackRangeSec 再生範囲
 * @param modifier modifier
 */
@Composable
fun PlayerControl(
    player: ExoPlayer,
    playbackRangeSec: ClosedFloatingPointRange<Float>,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // Despite its name, this holds a position in milliseconds, as the effect below divides it by
    // 1000, and ProgressListener is the only writer here.
    val isPlaying = remember { mutableStateOf(0L) }
    // The effect restarts whenever the stored position or the range changes, so the end check runs
    // on every progress update.
    LaunchedEffect(isPlaying.value, playbackRangeSec) {
        // 再生位置が再生範囲の終端に達したら範囲の先頭に戻す
        val positionSec = isPlaying.value / 1000f
        if (positionSec >= playbackRangeSec.endInclusive) {
            // For a range of 2.0..5.0, a stored value of 5000 gives 5.0 >= 5.0, so this seeks to
            // 2000 ms.
            player.seekTo((playbackRangeSec.start * 1000).toLong())
        }
    }

    // Remembered without keys, so inflation, player binding and listener setup happen once and
    // later recompositions reuse the same view.
    val customizedPlayerControlView = remember {
        @SuppressLint("InflateParams")
        val view = View.inflate(
            context,
            R.layout.clip_live_archive_player_control_view,
            null
        ) as PlayerControlView
        view.player = player

        view.setProgressUpdateListener(ProgressListener(isPlaying))
        view
    }
    // The factory hands back the remembered view rather than creating a new one.
    AndroidView(
        factory = {
            customizedPlayerControlView
        },
        modifier = modifier
    )
}
