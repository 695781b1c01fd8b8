package jp.co.oblato.fenleno.sing

import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jp.co.oblato.fenleno.audiomixer.AudioMixer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

/**
 * Host stand-in for the audio mixer's native library (libAudioMixer), which can't be had
 * here. It reads 16-bit PCM WAV files (the backend stand-in serves the songs' tracks so), plays each
 * track on the main looper's clock (positions in ms to its listener, completion at the file's end),
 * records the host's silence for as long as the recorder runs, hands a callback output a frame of its
 * inputs' mix (the output width's samples) each frame's time on that clock until it is released, and
 * mixes the file outputs' inputs by their positions and volumes into a WAV that Robolectric's
 * MediaExtractor then reads as raw PCM.
 * Pitch, reverb, speakers and the microphone's sound are not rendered.
 */
@Implements(AudioMixer::class)
class ShadowAudioMixer {
    private class Track(val listener: AudioMixer.PlaybackListener?) {
        var pcm: Pcm? = null
        var positionMs = 0.0
        var speed = 1f
        var volume = 1f
        var playing = false
    }

    private var sampleRate = 48000
    private var outputWidth = 960
    private var callback: Pair<IntArray, AudioMixer.AudioFrameListener>? = null
    private val tracks = HashMap<Int, Track>()
    private val files = HashMap<Int, Pair<IntArray, String>>()
    private val handler = Handler(Looper.getMainLooper())
    private var lastTick = 0L
    private var recordPath: String? = null
    private var recordedMs = 0L
    private var recordStart = -1L

    private fun track(id: Int) = tracks.getOrPut(id) { Track(null) }
    private fun now() = SystemClock.uptimeMillis()

    private val tick = object : Runnable {
        override fun run() {
            advance()
            if (tracks.values.any { it.playing }) handler.postDelayed(this, 100)
        }
    }

    /** Moves the playing tracks on by the time since the last tick; a track at its file's end stops and completes. */
    private fun advance() {
        val now = now()
        for (t in tracks.values.filter { it.playing }) {
            t.positionMs += (now - lastTick) * t.speed
            val end = t.pcm?.millis ?: 0L
            t.listener?.onPlaybackPositionChanged(minOf(t.positionMs.toLong(), end))
            if (t.positionMs >= end) {
                t.playing = false
                t.listener?.onPlaybackCompleted()
            }
        }
        lastTick = now
    }

    /** Each frame's time, the callback output's next frame: its playing inputs' mix from their positions. */
    private val frame = object : Runnable {
        override fun run() {
            val (inputs, listener) = callback ?: return
            advance()
            listener.onFrameAvailable(mix(inputs.map(::track).filter { it.playing }, outputWidth))
            handler.postDelayed(this, outputWidth * 1000L / sampleRate)
        }
    }

    /** [count] samples of [sources] mixed from their positions (speed and volume applied). */
    private fun mix(sources: List<Track>, count: Int) = ShortArray(count) { i ->
        var sum = 0f
        for (s in sources) {
            val pcm = s.pcm ?: continue
            val frame = ((s.positionMs + i * 1000.0 / sampleRate * s.speed) * pcm.rate / 1000).toInt()
            if (frame >= 0 && frame < pcm.frames) sum += pcm.samples[frame * pcm.channels] * s.volume
        }
        sum.coerceIn(Short.MIN_VALUE.toFloat(), Short.MAX_VALUE.toFloat()).toInt().toShort()
    }

    @Implementation
    protected fun init(key: String?, sampleRate: Int, outputWidth: Int) {
        this.sampleRate = sampleRate
        this.outputWidth = outputWidth
    }

    @Implementation
    protected fun initCallback(trackId: Int, inputMap: IntArray, listener: AudioMixer.AudioFrameListener) {
        callback = inputMap to listener
        handler.removeCallbacks(frame)
        handler.postDelayed(frame, outputWidth * 1000L / sampleRate)
    }

    @Implementation
    protected fun initPlayback(trackId: Int, callback: AudioMixer.PlaybackListener?) {
        tracks[trackId] = Track(callback)
    }

    @Implementation
    protected fun initFile(trackId: Int, outputMap: IntArray, srcFile: String) {
        files[trackId] = outputMap to srcFile
    }

    /** Loads [srcFile] into the track, which then stands at its start, stopped, until it is resumed. */
    @Implementation
    protected fun preparePlayback(trackId: Int, srcFile: String?): Boolean {
        val t = track(trackId)
        t.pcm = readWav(srcFile)
        t.positionMs = 0.0
        t.playing = false
        return t.pcm != null
    }

    @Implementation
    protected fun getPlaybackDurationMillis(trackId: Int): Int = (track(trackId).pcm?.millis ?: 0L).toInt()

    @Implementation
    protected fun setPlaybackSpeed(trackId: Int, speed: Float) {
        track(trackId).speed = speed
    }

    @Implementation
    protected fun setPlaybackPosition(trackId: Int, position: Long) {
        track(trackId).positionMs = position.toDouble()
    }

    @Implementation
    protected fun setVolume(trackId: Int, volume: Float) {
        track(trackId).volume = volume
    }

    @Implementation
    protected fun resumePlayback(trackId: Int) {
        if (tracks.values.none { it.playing }) lastTick = now() else advance()
        track(trackId).playing = true
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 100)
    }

    @Implementation
    protected fun pausePlayback(trackId: Int, stop: Boolean) {
        advance()
        track(trackId).playing = false
        if (stop) track(trackId).positionMs = 0.0
    }

    @Implementation
    protected fun prepareRecorder(wpath: String, rpath: String) {
        recordPath = "$rpath.wav"
        recordedMs = 0
        recordStart = now()
    }

    @Implementation
    protected fun pauseRecorder() {
        if (recordStart >= 0) recordedMs += now() - recordStart
        recordStart = -1
    }

    @Implementation
    protected fun resumeRecorder() {
        if (recordPath != null && recordStart < 0) recordStart = now()
    }

    @Implementation
    protected fun getRecordingTimeMillis(): Long = recordedMs + if (recordStart >= 0) now() - recordStart else 0

    /** Writes the take: the host has no microphone, so it is silence as long as the recorder ran. */
    @Implementation
    protected fun stopRecorder() {
        pauseRecorder()
        val path = recordPath ?: return
        File(path).writeBytes(wav(sampleRate, ShortArray((recordedMs * sampleRate / 1000).toInt())))
        recordPath = null
    }

    /** Mixes each file output's playbacks from their positions (speed and volume applied) into its WAV. */
    @Implementation
    protected fun outputToFile() {
        for ((inputs, path) in files.values) {
            val sources = inputs.map { track(it) }.filter { it.pcm != null }
            val ms = sources.maxOfOrNull { (it.pcm!!.millis - it.positionMs) / it.speed } ?: 0.0
            val out = mix(sources, maxOf(0.0, ms * sampleRate / 1000).toInt())
            val bytes = wav(sampleRate, out)
            File(path).writeBytes(bytes)
            val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, sampleRate, 1)
            format.setLong(MediaFormat.KEY_DURATION, out.size * 1000000L / sampleRate)
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, bytes.copyOfRange(44, bytes.size))
        }
    }

    @Implementation
    protected fun release() {
        handler.removeCallbacks(tick)
        handler.removeCallbacks(frame)
        callback = null
        tracks.values.forEach { it.playing = false }
    }
}

/** 16-bit PCM samples (interleaved) of a WAV file. */
internal class Pcm(val rate: Int, val channels: Int, val samples: ShortArray) {
    val frames get() = samples.size / channels
    val millis get() = frames * 1000L / rate
}

/** The PCM of a 16-bit WAV file, or null when the file is missing or holds no such data. */
internal fun readWav(path: String?): Pcm? {
    val bytes = path?.let(::File)?.takeIf { it.isFile }?.readBytes() ?: return null
    if (bytes.size < 12 || String(bytes, 0, 4) != "RIFF" || String(bytes, 8, 4) != "WAVE") return null
    val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    var pos = 12
    var channels = 0
    var rate = 0
    var bits = 0
    while (pos + 8 <= bytes.size) {
        val size = buffer.getInt(pos + 4)
        when (String(bytes, pos, 4)) {
            "fmt " -> { channels = buffer.getShort(pos + 10).toInt(); rate = buffer.getInt(pos + 12); bits = buffer.getShort(pos + 22).toInt() }
            "data" -> {
                if (bits != 16 || rate <= 0 || channels <= 0) return null
                val samples = ShortArray(minOf(size, bytes.size - pos - 8) / 2)
                ByteBuffer.wrap(bytes, pos + 8, samples.size * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples)
                return Pcm(rate, channels, samples)
            }
        }
        pos += 8 + size + (size and 1)
    }
    return null
}

/** A mono 16-bit WAV file of [samples] at [rate]. */
internal fun wav(rate: Int, samples: ShortArray): ByteArray {
    val buffer = ByteBuffer.allocate(44 + samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
    buffer.put("RIFF".toByteArray()).putInt(36 + samples.size * 2).put("WAVEfmt ".toByteArray())
    buffer.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
    buffer.put("data".toByteArray()).putInt(samples.size * 2)
    samples.forEach { buffer.putShort(it) }
    return buffer.array()
}
