package app.welvalio

import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Mode 0 applies any pending seek and resumes; every other mode value starts the media player
 * directly and records the started state.
 */
class PlayerAction(
    val player: GlVideoView,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val number: Number? = player.restoredPosition
                if (number != null) {
                    val position = number.toInt()
                    // Seek to the pending position once, then clear it
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        player.player.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)
                    } else {
                        player.player.seekTo(position)
                    }

                    player.restoredPosition = null
                }
                player.play()

                // The view, GONE while loading, is shown on the main thread 500 ms after play,
                // whichever thread invokes this.
                Handler(Looper.getMainLooper()).postDelayed({ player.visibility = View.VISIBLE }, 500)
            }
            else -> {
                player.renderer.drawEnabled = true
                player.player.start()

                player.state = PlaybackState.STARTED
            }
        }
    }
}
