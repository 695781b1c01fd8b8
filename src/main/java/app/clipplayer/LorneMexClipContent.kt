/*
 * Builds the clip screen as one scrolling column: an ExoPlayer view, a range slider for picking
 * the clip span, a song-selection row and a description text. The player is created once and
 * shared by the two launched effect jobs, the Player view and the PlayerControl drawn inside the
 * slider, so all of them act on one instance. User actions are not applied here. Each one is
 * passed up through the callbacks, and the screen only changes when it receives the next
 * ClipLorneMexUiState.
 */
package app.clipplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.coroutine.context.AppUtils
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

/**
 * @param state   表示する状態
 * @param onPlayRequest プレイヤーへ渡すコールバック
 * @param onSeekRequest プレイヤーへ渡すシーク要求のコールバック
 * @param onSetlistClick 曲選択の行がクリックされたときに呼ばれるコールバック
 * @param onSeekRangeChange 切り抜き範囲スライダーの値が変わったときに呼ばれるコールバック
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LorneMexClipContent(
    state: ClipLorneMexUiState,
    onPlayRequest: (Boolean) -> Unit,
    onSeekRequest: (Long) -> Unit,
    onSetlistClick: () -> Unit,
    onSeekRangeChange: (ClosedFloatingPointRange<Float>) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        val context = LocalContext.current
        // remember keeps this player across recompositions. Without it, every recomposition would
        // build a new ExoPlayer, and the effects below would drive a different instance from the
        // one the view shows.
        val exoPlayer = remember {
            // Media usage with the movie content type describes the clip's audio to the system
            // when the player requests focus.
            val attr = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()

            ExoPlayer.Builder(context)
                // 音声フォーカスの管理はExoPlayerに任せる
                .setAudioAttributes(attr, true)
                .build()
        }

        // Keyed on playbackUrl, so PrepareMediaJob runs on first composition and again only when
        // the URL changes, with the previous run cancelled. Other state updates leave it alone,
        // and the job sees the state captured at that moment.
        LaunchedEffect(state.playbackUrl) {
            PrepareMediaJob(exoPlayer, state, null).invoke(this, null)
        }

        // Keyed on playWhenReady so toggling play intent re-runs this job without touching the
        // prepared media.
        LaunchedEffect(state.playWhenReady) {
            PlayWhenReadyJob(exoPlayer, state, null).invoke(this, null)
        }

        // Duration changes reported by the Player go out through onSeekRequest, and its
        // play-intent toggles go out through onPlayRequest. The fixed 180 by 320 dp size gives a
        // portrait frame centred in the column.
        Player(
            player = exoPlayer,
            onDurationChange = onSeekRequest,
            onPlayWhenReadyChange = onPlayRequest,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = 24.dp,
                )
                .width(180.dp)
                .height(320.dp),
        )

        Box(
            modifier = Modifier
                .padding(
                    horizontal = 32.dp,
                    vertical = 24.dp,
                )
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // With a zero duration the range would collapse to 0f..0f, so nothing is drawn until a
            // positive duration arrives. The Box still reserves its 48 dp, so the rows below do
            // not shift when the slider appears. For example, durationSec 30f gives a range of
            // 0f..30f seconds.
            if (state.durationSec > 0f) {
                // The cast of clipRangeSec is unchecked, which is what the UNCHECKED_CAST
                // suppression covers. Moves are reported through onSeekRangeChange rather than
                // applied here, so the thumbs only move once the caller updates clipRangeSec.
                RangeSlider(
                    value = state.clipRangeSec as ClosedFloatingPointRange<Float>,
                    onValueChange = onSeekRangeChange,
                    modifier = Modifier.fillMaxSize(),
                    valueRange = 0f..state.durationSec,
                ) {
                    // The frame strip and the player control both fill the slider's area, and the
                    // control is drawn on top because it comes second. The control is passed the
                    // same clip range as the slider.
                    VideoFrames.VideoFrames(state.playbackUrl, Modifier.fillMaxSize(), currentComposer, 0, 0)
                    PlayerControl(player = exoPlayer, playbackRangeSec = state.clipRangeSec as ClosedFloatingPointRange<Float>, modifier = Modifier.fillMaxSize())
                }
            }
        }

        ListDivider()

        Row(
            modifier = Modifier
                .let {
                    // リストが一件もないのであればいかなるクリックリスナーも動作しない
                    if (state.setlists.isEmpty()) it else it.clickable(onClick = onSetlistClick)
                }
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.select_by_song),
                color = AppUtils.themeColors().secondary,
                style = MaterialTheme.typography.bodyLarge,
            )
            // weight(1f) gives the title all the width left after the label. It is right-aligned
            // and cut to one ellipsized line, and when no setlist is chosen it shows the
            // unspecified string instead.
            Text(
                modifier = Modifier.weight(1f),
                text = state.setlist?.title ?: stringResource(R.string.unspecified),
                color = AppUtils.themeColors().primary,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        ListDivider()

        // The explanatory text closes the column, and because the column uses verticalScroll it
        // stays reachable on short screens.
        Text(
            modifier = Modifier
                .padding(
                    all = 16.dp,
                ),
            text = stringResource(R.string.clip_live_archive_description),
            color = AppUtils.themeColors().secondary,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
