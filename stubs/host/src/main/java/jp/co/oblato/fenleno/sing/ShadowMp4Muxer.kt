package jp.co.oblato.fenleno.sing

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor

/**
 * Host stand-in for MediaMuxer's native MP4 writer (Robolectric's own shadow writes the
 * samples bare): on stop it writes an MP4 file (ftyp, mdat, moov) of the tracks' samples, as a player's
 * MP4 extractor reads it. Audio tracks (AAC, mp4a) take csd-0 as their codec-specific data or, without it,
 * the AAC-LC config of the format's rate and channels; video tracks (H.264, avc1) take their size and an
 * avcC of csd-0 (the SPS) and csd-1 (the PPS), as the host's encoder gives them (ShadowSurfaceCodec), each
 * frame a sync sample stored as the encoder gave it (the host's frames are zeros, not NAL units: a player
 * without an AVC decoder, as on the host, skips them). Other tracks' samples stay in the data, with no track
 * to name them. The app's MediaExtractor reads the tracks back from the file ([Extractor]).
 */
@Implements(MediaMuxer::class)
class ShadowMp4Muxer {
    private class Track(val format: MediaFormat) {
        val sizes = ArrayList<Int>()
        val times = ArrayList<Long>()
        val offsets = ArrayList<Int>()
        val video = format.getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_VIDEO_AVC

        /** Each sample's length, to the next one's time; the last, an AAC frame's or a video frame's as the one before it. */
        val deltas get() = times.zipWithNext { a, b -> (b - a).toInt() }.let {
            it + if (video) it.lastOrNull() ?: (1000000 / format.getInteger(MediaFormat.KEY_FRAME_RATE, 30))
            else 1024 * 1000000 / format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        }

        /** The audio's length to its last sample's time, the video's to its last frame's end, from the first sample's time. */
        val duration get() = (times.lastOrNull()?.minus(times.first()) ?: 0L) + if (video) deltas.last() else 0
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
        val described = tracks.filter { it.video || it.format.getString(MediaFormat.KEY_MIME)!!.startsWith("audio/") }
        val duration = described.maxOfOrNull { it.duration } ?: 0L
        val traks = described.mapIndexed { i, t -> trak(i + 1, t, base) }.toTypedArray()
        val mvhd = box("mvhd", ints(0, 0, 0, 1000000, duration.toInt(), 0x00010000), shorts(0x0100, 0), ints(0, 0),
            MATRIX, ByteArray(24), ints(described.size + 1))
        val bytes = data.toByteArray()
        File(path).writeBytes(ftyp + box("mdat", bytes) + box("moov", mvhd, *traks))
        written[File(path).absolutePath] = described to bytes
    }

    @Implementation
    protected fun release() {}

    private fun trak(id: Int, t: Track, base: Int): ByteArray {
        val duration = t.duration.toInt()
        val deltas = t.deltas
        val stbl = box("stbl", box("stsd", ints(0, 1), if (t.video) avc1(t.format) else mp4a(t.format)),
            box("stts", ints(0, deltas.size), *deltas.map { ints(1, it) }.toTypedArray()),
            box("stsc", ints(0, 1, 1, 1, 1)),
            box("stsz", ints(0, 0, t.sizes.size), ints(*t.sizes.toIntArray())),
            box("stco", ints(0, t.offsets.size), ints(*t.offsets.map { it + base }.toIntArray())))
        val dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))))
        val minf = box("minf", if (t.video) box("vmhd", ints(1, 0, 0)) else box("smhd", ints(0, 0)), dinf, stbl)
        val hdlr = box("hdlr", ints(0, 0), (if (t.video) "vide" else "soun").toByteArray(), ByteArray(13))
        val mdhd = box("mdhd", ints(0, 0, 0, 1000000, duration), shorts(0x55c4, 0))
        val size = if (t.video) ints(t.format.getInteger(MediaFormat.KEY_WIDTH) shl 16, t.format.getInteger(MediaFormat.KEY_HEIGHT) shl 16) else ints(0, 0)
        val tkhd = box("tkhd", ints(7, 0, 0, id, 0, duration, 0, 0), shorts(0, 0, if (t.video) 0 else 0x0100, 0), MATRIX, size)
        return box("trak", tkhd, box("mdia", mdhd, hdlr, minf))
    }

    private fun mp4a(f: MediaFormat): ByteArray {
        val rate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        val channels = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        val decoderSpecific = descriptor(5, csd(f, "csd-0") ?: aacConfig(rate, channels))
        val decoderConfig = descriptor(4, byteArrayOf(0x40, 0x15, 0, 0, 0) + ints(0, 0) + decoderSpecific)
        val esds = box("esds", ints(0), descriptor(3, shorts(0) + byteArrayOf(0) + decoderConfig + descriptor(6, byteArrayOf(2))))
        return box("mp4a", ByteArray(6), shorts(1), ByteArray(8), shorts(channels, 16, 0, 0), ints(rate shl 16), esds)
    }

    /** H.264's sample entry: the frame size and an avcC of the SPS and PPS, their start codes stripped, with 4-byte NAL lengths. */
    private fun avc1(f: MediaFormat): ByteArray {
        val (sps, pps) = listOf("csd-0", "csd-1").map { key -> csd(f, key)!!.let { it.copyOfRange(it.indexOfFirst { b -> b.toInt() != 0 } + 1, it.size) } }
        val avcC = box("avcC", byteArrayOf(1, sps[1], sps[2], sps[3], -1, 0xe1.toByte()), shorts(sps.size), sps, byteArrayOf(1), shorts(pps.size), pps)
        return box("avc1", ByteArray(6), shorts(1), ByteArray(16), shorts(f.getInteger(MediaFormat.KEY_WIDTH), f.getInteger(MediaFormat.KEY_HEIGHT)),
            ints(0x480000, 0x480000, 0), shorts(1), ByteArray(32), shorts(0x18, -1), avcC)
    }

    /**
     * Host stand-in for MediaExtractor's reading of an MP4 that this muxer wrote (Robolectric's extractor reads no file):
     * its tracks, each format with its length, and their samples one by one at their times, each a sync sample, as the
     * file has no sync table. Other data sources stay Robolectric's (the tracks that ShadowMediaExtractor.addTrack gave
     * them, read with no sample times).
     */
    @Implements(MediaExtractor::class)
    class Extractor : ShadowMediaExtractor() {
        private var movie: Pair<List<Track>, ByteArray>? = null
        private var selected: Track? = null
        private var sample = 0

        @Implementation
        override fun setDataSource(path: String) {
            movie = written[File(path).absolutePath]?.takeIf { File(path).isFile }
            if (movie == null) super.setDataSource(path)
        }

        @Implementation
        override fun getTrackCount() = movie?.first?.size ?: super.getTrackCount()

        @Implementation
        override fun getTrackFormat(index: Int): MediaFormat = movie?.first?.get(index)
            ?.let { MediaFormat(it.format).apply { setLong(MediaFormat.KEY_DURATION, it.duration) } } ?: super.getTrackFormat(index)

        @Implementation
        override fun selectTrack(index: Int) {
            val tracks = movie?.first ?: return super.selectTrack(index)
            selected = tracks[index]
            sample = 0
        }

        /** The current sample, at [offset] of [buffer], which then holds just it; -1 past the last. */
        @Implementation
        override fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            val t = selected ?: return super.readSampleData(buffer, offset)
            if (sample >= t.sizes.size) return -1
            buffer.limit(offset + t.sizes[sample]).position(offset)
            buffer.put(movie!!.second, t.offsets[sample], t.sizes[sample]).position(offset)
            return t.sizes[sample]
        }

        @Implementation
        override fun advance(): Boolean {
            val t = selected ?: return super.advance()
            if (sample < t.sizes.size) sample++
            return sample < t.sizes.size
        }

        /** The current sample's time, -1 past the last (0, Robolectric's answer, for other sources). */
        @Implementation
        protected fun getSampleTime(): Long = selected?.let { it.times.getOrNull(sample) ?: -1L } ?: 0L

        @Implementation
        protected fun getSampleFlags(): Int = if (sample < (selected?.sizes?.size ?: 0)) MediaExtractor.SAMPLE_FLAG_SYNC else 0

        /** Every sample is a sync sample: the nearest to [timeUs], or (the previous sync) the last at or before it. */
        @Implementation
        protected fun seekTo(timeUs: Long, mode: Int) {
            val times = selected?.times ?: return
            sample = if (mode == MediaExtractor.SEEK_TO_CLOSEST_SYNC) times.indices.minByOrNull { Math.abs(times[it] - timeUs) } ?: 0
            else maxOf(0, times.indexOfLast { it <= timeUs })
        }
    }

    private companion object {
        /** The tracks and data of each MP4 written, by its path. */
        val written = java.util.concurrent.ConcurrentHashMap<String, Pair<List<Track>, ByteArray>>()

        val MATRIX = ints(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000)

        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            return ints(8 + body.size) + type.toByteArray() + body
        }

        fun ints(vararg values: Int): ByteArray = ByteBuffer.allocate(4 * values.size).apply { values.forEach { putInt(it) } }.array()

        fun shorts(vararg values: Int): ByteArray = ByteBuffer.allocate(2 * values.size).apply { values.forEach { putShort(it.toShort()) } }.array()

        fun csd(f: MediaFormat, key: String) = f.getByteBuffer(key)?.let { b -> ByteArray(b.remaining()).also { b.duplicate().get(it) } }

        fun descriptor(tag: Int, body: ByteArray) = byteArrayOf(tag.toByte(), body.size.toByte()) + body

        /** AAC-LC's AudioSpecificConfig: object type 2, the rate's index and the channel count. */
        fun aacConfig(rate: Int, channels: Int): ByteArray {
            val index = listOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000).indexOf(rate)
            return shorts((2 shl 11) or (index shl 7) or (channels shl 3))
        }
    }
}
