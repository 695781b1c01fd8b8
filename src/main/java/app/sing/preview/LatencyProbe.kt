package app.sing.preview

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import java.lang.reflect.Method

/**
 * An output track on the preview player's audio session, kept playing silence while the preview
 * plays, so that the track's output latency (AudioTrack.getLatency, hidden, looked up by
 * reflection) can be added to the player's position.
 */
class LatencyProbe(audioSessionId: Int) {
    @JvmField
    @Volatile
    var running = false

    @JvmField
    var audioTrack: AudioTrack? = AudioTrack(
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build(),
        AudioFormat.Builder()
            .setSampleRate(SAMPLE_RATE)
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
            .build(),
        AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(BUFFER_SIZE),
        AudioTrack.MODE_STREAM,
        audioSessionId,
    )

    /** AudioTrack.getLatency, or null where the platform does not have it. */
    val latencyMethod: Method? = runCatching { AudioTrack::class.java.getMethod("getLatency") }.getOrNull()

    val isSupported: Boolean get() = latencyMethod != null

    companion object {
        const val SAMPLE_RATE = 44100
        const val BUFFER_SIZE = 2048
    }
}
