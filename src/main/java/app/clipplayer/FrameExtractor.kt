/*
 * Builds a strip of evenly spaced thumbnails from a video by driving an ExoPlayer through seeks
 * and collecting what PlayerEventListener sends back. extract() loads the url, waits on
 * sizeChannel for the video size, and sizes each frame to the full available height. It then works
 * out how many frames fill the width. For each frame it raises didSetSurface, seeks, and waits on
 * surfaceTextureChannel for the captured bitmap, so a single seek must be in flight at a time.
 */
package app.clipplayer

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class FrameExtractor(
    private val videoUrl: String?,
    private val player: ExoPlayer,
    private val playerView: PlayerView,
    private val sizeChannel: Channel<VideoSize>,
    private val maxHeightProvider: () -> Float,
    private val maxWidthProvider: () -> Float,
    private val frames: SnapshotStateList<Bitmap>,
    private val didSetSurface: Ref.BooleanRef,
    private val surfaceTextureChannel: Channel<Bitmap?>,
) {
    suspend fun extract() {
        // A null url returns before the player is touched, so nothing is loaded and frames keeps
        // its old contents.
        val url = videoUrl ?: return
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        playerView.player = player
        val deliverSize = sizeChannel.receive()
        val frameWidth = maxHeightProvider() * deliverSize.width / deliverSize.height // デリバー画像の横幅を算出
        // The negated comparison also returns on NaN, which a zero-by-zero size gives.
        if (!(frameWidth > 0f)) return
        val countWithBuffer = ceil(maxWidthProvider() / frameWidth).toInt() // Rowの横幅を画像の横幅で割って、表示するのに必要な数を算出
        if (countWithBuffer <= 0) return
        // Each seek lands at the middle of its slot. For example, a height of 200 px and a
        // 1920x1080 video give a frame width of about 355.6 px, and a width of 1000 px gives
        // ceil(2.81) = 3 frames; a duration of 9000 ms then gives seeks at 1500, 4500 and 7500.
        val intervalFrames = player.duration / countWithBuffer
        val halfFrame = intervalFrames / 2
        frames.clear()
        for (index in 0 until countWithBuffer) {
            // Raised before the seek so that the listener captures the next READY state.
            didSetSurface.element = true
            player.seekTo(index * intervalFrames + halfFrame)
            // A null capture skips this slot, so frames can end up shorter than countWithBuffer.
            val rawBitmap = surfaceTextureChannel.receive() ?: continue
            val bitmap = ThumbnailUtils.extractThumbnail(rawBitmap, frameWidth.toInt(), maxHeightProvider().toInt(), ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            frames.add(bitmap)
        }
    }
}
