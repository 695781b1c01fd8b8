package io.agora.rtc.mediaio

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import kotlin.math.abs

/**
 * Plays the movie of a live with a movie onto the preview's texture, muted (the song comes from the
 * broadcaster's mixer), and keeps it in step with the song's position.
 */
class MoviePlaybackController(
    context: Context,
    url: String,
    texture: SurfaceTexture,
    onVideoSizeChanged: (Int, Int) -> Unit,
) {
    private val surface = Surface(texture)

    private val player =
        ExoPlayer.Builder(context).build().apply {
            volume = 0f
            setVideoSurface(surface)
            addListener(
                object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) = onVideoSizeChanged(videoSize.width, videoSize.height)
                },
            )
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }

    fun play() = player.play()

    fun pause() = player.pause()

    fun seekTo(positionMs: Long) = player.seekTo(positionMs)

    fun setPlaybackSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    /** The movie is moved to the song's position when they drift more than 200 ms apart. */
    fun onSongPlaybackProgressChange(positionMs: Int) {
        if (abs(player.currentPosition - positionMs) > 200L) player.seekTo(positionMs.toLong())
    }

    fun release() {
        player.release()
        surface.release()
    }
}
