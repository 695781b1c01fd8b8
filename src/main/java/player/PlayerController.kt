/*
 * Bridges a screen to a playback service's media session: connect() builds a MediaController
 * asynchronously and, once the future resolves on the main thread, passes it with this listener to
 * a TaskRunner. Until a controller is set, queries read false or 0 and commands do nothing.
 * release() clears all state so connect() can run again, and player callbacks reach listener only
 * while it is set.
 */
package player

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.dispatch.TaskRunner
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Connects a screen to a playback service's media session and hands the controller's state on
 * to its [listener].
 */
class PlayerController @Inject constructor(@ApplicationContext private val context: Context) : Player.Listener {
    var listener: PlayerControllerListener? = null
    var mediaController: MediaController? = null
    private var controllerFuture: ListenableFuture<MediaController>? = null

    /** Connects once; a call while connected or connecting does nothing. */
    fun connect(service: ComponentName) {
        // A non-null future marks a pending or live connection; both failure and release() clear
        // it, so a later call retries.
        if (controllerFuture != null) return
        val future = MediaController.Builder(context, SessionToken(context, service)).buildAsync()
        controllerFuture = future
        future.addListener({
            // A future released or replaced before it resolved is ignored, so a stale callback
            // can't revive an old connection.
            if (controllerFuture !== future) return@addListener
            if (runCatching { future.get() }.isFailure) {
                controllerFuture = null
                return@addListener
            }
            TaskRunner(26, future, this).run()
        }, ContextCompat.getMainExecutor(context))
    }

    fun isConnected(): Boolean = mediaController?.isConnected == true

    fun isReady(): Boolean = isConnected()

    fun isPlaying(): Boolean = mediaController?.isPlaying == true

    fun isPlayWhenReady(): Boolean = mediaController?.playWhenReady == true

    fun setPlayWhenReady(playWhenReady: Boolean) {
        mediaController?.playWhenReady = playWhenReady
    }

    fun seekTo(positionMs: Long) {
        mediaController?.seekTo(positionMs)
    }

    fun currentPosition(): Long = mediaController?.currentPosition ?: 0L

    /**
     * An unknown duration (C.TIME_UNSET) reads as 0, the same as having no controller.
     */
    fun duration(): Long = mediaController?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    /** Drops the connection; playback stops too when the screen is going away for good. */
    fun release(isFinishing: Boolean) {
        mediaController?.let {
            // Only a finishing screen stops playback; otherwise the service keeps playing while
            // the screen is recreated.
            if (isFinishing) it.stop()
            it.removeListener(this)
        }
        // releaseFuture releases the controller if it connected, or cancels the build if it
        // hasn't.
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        mediaController = null
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        listener?.onPlayWhenReadyChanged(playWhenReady)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        listener?.onPlaybackStateChanged(playbackState)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        listener?.onAudioSessionIdChanged(audioSessionId)
    }
}
