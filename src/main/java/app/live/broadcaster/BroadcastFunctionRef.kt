/*
 * Routes a one-argument callback to one of two actions chosen by arity. With arity 0 the receiver
 * must be a LiveViewModel and the value a ShortArray of PCM samples, which are pushed into the
 * Agora engine as an external audio frame. Any other arity treats the receiver as a
 * BroadcasterFragment and shows a dialog for the UserDetail value. A mismatched receiver or value
 * type throws ClassCastException at the cast.
 */
package app.live.broadcaster

import io.agora.rtc2.Constants
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveViewModel
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment

class BroadcastFunctionRef(
    private val receiver: Any,
    private val arity: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (arity) {
            0 -> {
                val pcmData = (value as ShortArray)
                val player = (receiver as LiveViewModel).agoraService?.player
                val customAudioTrackId = player?.customAudioTrackId
                // Nothing is pushed when there is no player or no custom track id, so the samples
                // are dropped.
                if (player != null && customAudioTrackId != null) {
                    val audioTrackId = customAudioTrackId
                    // Split each 16-bit sample into low byte then high byte
                    val audioBytes = ByteArray(pcmData.size * 2) { i ->
                        val sample = pcmData[i / 2].toInt()
                        when (i % 2) {
                            // Infix and and shr apply left to right, so a sample of 0x1234 yields
                            // 0x34 at the even index and 0x12 at the odd one.
                            1 -> (sample and 0xFF00 shr 8).toByte()
                            else -> (sample and 0x00FF).toByte()
                        }
                    }
                    // The timestamp is wall-clock milliseconds, and the two-byte sample width
                    // matches the byte split above.
                    player.rtcEngine.pushExternalAudioFrame(
                        audioBytes,
                        System.currentTimeMillis(),
                        player.sampleRate,
                        2,
                        Constants.BytesPerSample.TWO_BYTES_PER_SAMPLE,
                        audioTrackId
                    )
                }
            }
            else -> {
                (receiver as BroadcasterFragment).showUserDialog(value as UserDetail)
            }
        }
    }
}
