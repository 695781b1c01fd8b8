package app.welvalio

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.material.ripple.a_2
import com.google.android.gms.common.d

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
                val number: Number? = player.seekPosition
                if (number != null) {
                    val position = number.toInt()
                    // Seek to the pending position once, then clear it
                    if (Build.VERSION.SDK_INT >= 26) {
                        d.w(player.mediaPlayer, position)
                    } else {
                        player.mediaPlayer.seekTo(position)
                    }

                    player.seekPosition = null
                }
                player.play()

                // The follow-up runs on the main thread 500 ms after play, whichever thread
                // invokes this.
                Handler(Looper.getMainLooper()).postDelayed(a_2(player, 27), 500)
            }
            else -> {
                player.renderer.playbackStarted = true
                player.mediaPlayer.start()

                player.state = PlaybackState.STARTED
            }
        }
    }
}
