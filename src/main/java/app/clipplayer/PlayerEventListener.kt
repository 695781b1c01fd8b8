/*
 * Forwards player callbacks to the channels that FrameExtractor reads. Each video size change goes
 * to sizeChannel. A READY state that follows a flagged seek sends the texture view's current image
 * to surfaceTextureChannel.
 */
package app.clipplayer

import android.graphics.Bitmap
import android.view.TextureView
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref

class PlayerEventListener(
    private val didSetSurface: Ref.BooleanRef,
    private val playerView: PlayerView,
    private val surfaceTextureChannel: Channel<Bitmap?>,
    private val sizeChannel: Channel<VideoSize>,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // Clearing the flag limits it to one capture per seek; READY states without the flag
            // send nothing.
            if (didSetSurface.element) {
                didSetSurface.element = false
                // The cast needs the inflated PlayerView to render onto a TextureView.
                val texture = playerView.videoSurfaceView as TextureView
                val bitmap = texture.bitmap
                surfaceTextureChannel.trySend(bitmap)
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        sizeChannel.trySend(videoSize)
    }
}
