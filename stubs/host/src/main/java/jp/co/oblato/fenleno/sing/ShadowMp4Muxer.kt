package jp.co.oblato.fenleno.sing

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for MediaMuxer's native MP4 writer (Robolectric's own shadow writes the
 * samples bare): on stop it writes an MP4 file (ftyp, mdat, moov) of the audio tracks' samples, as
 * a player's MP4 extractor reads it. Only audio tracks (AAC, mp4a) are described; their codec-specific
 * data is csd-0 or, without it, the AAC-LC config of the format's rate and channels. Other tracks' samples
 * (a video's frames, which the host's encoder gives as zeros) stay in the data, with no track to name them.
 */
@Implements(MediaMuxer::class)
class ShadowMp4Muxer {
    private class Track(val format: MediaFormat) {
        val sizes = ArrayList<Int>()
        val times = ArrayList<Long>()
        val offsets = ArrayList<Int>()
    }

    private lateinit var path: String
    private val tracks = ArrayList<Track>()
    private val data = ByteArrayOutputStream()

    @Implementation
    protected fun __constructor__(path: String, format: Int) {
        this.path = path
    }

    @Implementation
    protected fun addTrack(format: MediaFormat): Int {
        tracks += Track(format)
        return tracks.size - 1
    }

    @Implementation
    protected fun start() {}

    @Implementation
    protected fun writeSampleData(trackIndex: Int, buffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        val bytes = ByteArray(info.size)
        buffer.position(info.offset)
        buffer.get(bytes)
        tracks[trackIndex].run { offsets += data.size(); sizes += info.size; times += info.presentationTimeUs }
        data.write(bytes)
    }

    @Implementation
    protected fun stop() {
        val ftyp = box("ftyp", "isom".toByteArray(), ints(512), "isomiso2mp41".toByteArray())
        val base = ftyp.size + 8
        val audio = tracks.filter { it.format.getString(MediaFormat.KEY_MIME)!!.startsWith("audio/") }
        val duration = audio.maxOfOrNull { it.times.lastOrNull() ?: 0L } ?: 0L
        val traks = audio.mapIndexed { i, t -> trak(i + 1, t, base) }.toTypedArray()
        val mvhd = box("mvhd", ints(0, 0, 0, 1000000, duration.toInt(), 0x00010000), shorts(0x0100, 0), ints(0, 0),
            MATRIX, ByteArray(24), ints(audio.size + 1))
        File(path).writeBytes(ftyp + box("mdat", data.toByteArray()) + box("moov", mvhd, *traks))
    }

    @Implementation
    protected fun release() {}

    private fun trak(id: Int, t: Track, base: Int): ByteArray {
        val f = t.format
        val rate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channels = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        val duration = (t.times.lastOrNull() ?: 0L).toInt()
        val csd = f.getByteBuffer("csd-0")?.let { b -> ByteArray(b.remaining()).also { b.duplicate().get(it) } }
            ?: aacConfig(rate, channels)
        val decoderSpecific = descriptor(5, csd)
        val decoderConfig = descriptor(4, byteArrayOf(0x40, 0x15, 0, 0, 0) + ints(0, 0) + decoderSpecific)
        val esds = box("esds", ints(0), descriptor(3, shorts(0) + byteArrayOf(0) + decoderConfig + descriptor(6, byteArrayOf(2))))
        val mp4a = box("mp4a", ByteArray(6), shorts(1), ByteArray(8), shorts(channels, 16, 0, 0), ints(rate shl 16), esds)
        val deltas = t.times.zipWithNext { a, b -> (b - a).toInt() } + listOf(1024 * 1000000 / rate)
        val stbl = box("stbl", box("stsd", ints(0, 1), mp4a),
            box("stts", ints(0, deltas.size), *deltas.map { ints(1, it) }.toTypedArray()),
            box("stsc", ints(0, 1, 1, 1, 1)),
            box("stsz", ints(0, 0, t.sizes.size), ints(*t.sizes.toIntArray())),
            box("stco", ints(0, t.offsets.size), ints(*t.offsets.map { it + base }.toIntArray())))
        val dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))))
        val minf = box("minf", box("smhd", ints(0, 0)), dinf, stbl)
        val hdlr = box("hdlr", ints(0, 0), "soun".toByteArray(), ByteArray(13))
        val mdhd = box("mdhd", ints(0, 0, 0, 1000000, duration), shorts(0x55c4, 0))
        val tkhd = box("tkhd", ints(7, 0, 0, id, 0, duration, 0, 0), shorts(0, 0, 0x0100, 0), MATRIX, ints(0, 0))
        return box("trak", tkhd, box("mdia", mdhd, hdlr, minf))
    }

    private companion object {
        val MATRIX = ints(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000)

        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            return ints(8 + body.size) + type.toByteArray() + body
        }

        fun ints(vararg values: Int): ByteArray = ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()

        fun shorts(vararg values: Int): ByteArray = ByteBuffer.allocate(2 * values.size).apply { values.forEach { putShort(it.toShort()) } }.array()

        fun descriptor(tag: Int, body: ByteArray) = byteArrayOf(tag.toByte(), body.size.toByte()) + body

        /** AAC-LC's AudioSpecificConfig: object type 2, the rate's index and the channel count. */
        fun aacConfig(rate: Int, channels: Int): ByteArray {
            val index = listOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000).indexOf(rate)
            return shorts((2 shl 11) or (index shl 7) or (channels shl 3))
        }
    }
}
