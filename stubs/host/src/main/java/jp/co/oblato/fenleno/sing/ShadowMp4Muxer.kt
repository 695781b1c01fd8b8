package jp.co.oblato.fenleno.sing

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.media.MediaPlayer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Host stand-in for MediaMuxer's native MP4 writer (Robolectric's own shadow writes the
 * samples bare): on stop it writes an MP4 file (ftyp, mdat, moov) of the tracks' samples, as a player's
 * MP4 extractor reads it. Audio tracks (AAC, mp4a) take csd-0 as their codec-specific data or, without it,
 * the AAC-LC config of the format's rate and channels; video tracks (H.264, avc1) take their size and an
 * avcC of csd-0 (the SPS) and csd-1 (the PPS), as the host's encoder gives them (ShadowSurfaceCodec), each
 * frame a sync sample stored as the encoder gave it (the host's frames: a NAL unit of zeros after its length,
 * ShadowSurfaceEGL). Other tracks' samples stay in the data, with no track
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
     * Host stand-in for MediaExtractor's reading of an MP4 file, one that this muxer wrote or another, such as a downloaded
     * recording (Robolectric's extractor reads no file): its AAC and H.264 tracks ([read]), each format with its length, and
     * their samples one by one at their times, each a sync sample. A source that ShadowMediaExtractor.addTrack described,
     * and other data sources, stay Robolectric's (read with no sample times).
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
            if (movie == null && super.getTrackCount() == 0) movie = File(path).takeIf { it.isFile }?.readBytes()?.let(::read)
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

    /**
     * Host stand-in for MediaMetadataRetriever's reading of an MP4 file (Robolectric's retriever reads no file): its duration
     * in milliseconds, from the movie header, and its first video track's width and height. Metadata that a caller gave
     * Robolectric for the path stays first.
     */
    @Implements(MediaMetadataRetriever::class)
    class Retriever : ShadowMediaMetadataRetriever() {
        private val found = HashMap<Int, String>()

        @Implementation
        override fun setDataSource(path: String) {
            found.clear()
            runCatching {
                val bytes = File(path).takeIf { it.isFile }?.readBytes() ?: return@runCatching
                movieDuration(bytes)?.let { found[MediaMetadataRetriever.METADATA_KEY_DURATION] = it.toString() }
                read(bytes)?.first?.firstOrNull { it.video }?.format?.let {
                    found[MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH] = it.getInteger(MediaFormat.KEY_WIDTH).toString()
                    found[MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT] = it.getInteger(MediaFormat.KEY_HEIGHT).toString()
                }
            }
            super.setDataSource(path)
        }

        @Implementation
        override fun extractMetadata(keyCode: Int): String? = super.extractMetadata(keyCode) ?: found[keyCode]
    }

    /**
     * Host stand-in for MediaPlayer's opening of an MP4 file (Robolectric's player knows no file that a caller did not
     * describe to it): the file's length from its movie header is the media's, prepared at once; Robolectric's player
     * then plays it by the looper's clock. A source described to Robolectric stays as described.
     */
    @Implements(MediaPlayer::class)
    class Player : ShadowMediaPlayer() {
        @Implementation
        override fun setDataSource(path: String) {
            val source = DataSource.toDataSource(path)
            if (getMediaInfo(source) == null) runCatching { File(path).takeIf { it.isFile }?.readBytes()?.let(::movieDuration) }.getOrNull()
                ?.let { addMediaInfo(source, MediaInfo(it.toInt(), 0)) }
            super.setDataSource(path)
        }
    }

    private companion object {
        /** The boxes of [b] from [from] to [to]: each box's type, with the start and end of its body. */
        fun boxes(b: ByteBuffer, from: Int, to: Int): List<Triple<String, Int, Int>> {
            val found = ArrayList<Triple<String, Int, Int>>()
            var at = from
            while (at + 8 <= to) {
                val size = b.getInt(at).let { if (it == 0) to - at else it }
                if (size < 8 || at + size > to) break
                found += Triple(String(ByteArray(4) { b.get(at + 4 + it) }), at + 8, at + size)
                at += size
            }
            return found
        }

        fun List<Triple<String, Int, Int>>.child(type: String) = firstOrNull { it.first == type }

        /** The moov box's children of an MP4 file's bytes, or null when the file is no MP4. */
        fun moov(b: ByteBuffer) = boxes(b, 0, b.limit()).takeIf { it.firstOrNull()?.first == "ftyp" }?.child("moov")?.let { boxes(b, it.second, it.third) }

        /** The movie's duration in milliseconds, from its header (mvhd, version 0 or 1). */
        fun movieDuration(bytes: ByteArray): Long? {
            val b = ByteBuffer.wrap(bytes)
            val mvhd = moov(b)?.child("mvhd") ?: return null
            val (scale, duration) = if (b.get(mvhd.second) == 1.toByte()) b.getInt(mvhd.second + 20) to b.getLong(mvhd.second + 24)
                else b.getInt(mvhd.second + 12) to b.getInt(mvhd.second + 16).toLong().and(0xffffffffL)
            return if (scale > 0) duration * 1000 / scale else null
        }

        /**
         * The AAC and H.264 tracks of an MP4 file's [bytes] as a device's extractor gives them (formats with their codec data, the
         * samples' sizes, file offsets and times from the sample tables), with the file's bytes; null when it is no MP4.
         */
        fun read(bytes: ByteArray): Pair<List<Track>, ByteArray>? {
            val b = ByteBuffer.wrap(bytes)
            val tracks = (moov(b) ?: return null).filter { it.first == "trak" }.mapNotNull { trak ->
                val mdia = boxes(b, trak.second, trak.third).child("mdia") ?: return@mapNotNull null
                val mdiaBoxes = boxes(b, mdia.second, mdia.third)
                val mdhd = mdiaBoxes.child("mdhd") ?: return@mapNotNull null
                val scale = b.getInt(mdhd.second + if (b.get(mdhd.second) == 1.toByte()) 20 else 12).toLong()
                val minf = mdiaBoxes.child("minf") ?: return@mapNotNull null
                val stbl = boxes(b, minf.second, minf.third).child("stbl")?.let { boxes(b, it.second, it.third) } ?: return@mapNotNull null
                val entry = stbl.child("stsd")?.let { boxes(b, it.second + 8, it.third).firstOrNull() } ?: return@mapNotNull null
                val format = when (entry.first) {
                    "mp4a" -> audioFormat(b, entry)
                    "avc1" -> videoFormat(b, entry)
                    else -> null
                } ?: return@mapNotNull null
                Track(format).also { fill(it, b, stbl, scale) }
            }
            return tracks.takeIf { it.isNotEmpty() }?.let { it to bytes }
        }

        /** An AAC sample entry's format: its rate, channels and the AudioSpecificConfig of its esds as csd-0. */
        fun audioFormat(b: ByteBuffer, entry: Triple<String, Int, Int>): MediaFormat {
            val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, b.getInt(entry.second + 24) ushr 16, b.getShort(entry.second + 16).toInt())
            val esds = boxes(b, entry.second + 28, entry.third).child("esds") ?: return format
            // The descriptors from the ES descriptor on: each a tag, a length of 7-bit bytes and a body; 3 and 4 hold others.
            var at = esds.second + 4
            while (at < esds.third) {
                val tag = b.get(at++).toInt()
                var length = 0
                do { val byte = b.get(at++).toInt(); length = (length shl 7) or (byte and 0x7f) } while (byte and 0x80 != 0)
                when (tag) {
                    3 -> at += 3 + (b.get(at + 2).toInt().let { flags -> (if (flags and 0x80 != 0) 2 else 0) + (if (flags and 0x20 != 0) 2 else 0) })
                    4 -> at += 13
                    5 -> { format.setByteBuffer("csd-0", ByteBuffer.wrap(ByteArray(length) { b.get(at + it) })); break }
                    else -> at += length
                }
            }
            return format
        }

        /** An H.264 sample entry's format: its size, and its avcC's SPS (csd-0) and PPS (csd-1) with start codes. */
        fun videoFormat(b: ByteBuffer, entry: Triple<String, Int, Int>): MediaFormat {
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, b.getShort(entry.second + 24).toInt() and 0xffff, b.getShort(entry.second + 26).toInt() and 0xffff)
            val avcC = boxes(b, entry.second + 78, entry.third).child("avcC") ?: return format
            var at = avcC.second + 5
            for (key in listOf("csd-0", "csd-1")) {
                val count = b.get(at++).toInt() and 0x1f
                val units = ByteArrayOutputStream()
                repeat(count) {
                    val length = b.getShort(at).toInt() and 0xffff
                    units.write(byteArrayOf(0, 0, 0, 1) + ByteArray(length) { b.get(at + 2 + it) })
                    at += 2 + length
                }
                format.setByteBuffer(key, ByteBuffer.wrap(units.toByteArray()))
            }
            return format
        }

        /** A track's samples from its sample tables (stts, stsz, stsc, stco or co64): their sizes, file offsets and times in µs. */
        fun fill(t: Track, b: ByteBuffer, stbl: List<Triple<String, Int, Int>>, scale: Long) {
            val stsz = stbl.child("stsz") ?: return
            val fixed = b.getInt(stsz.second + 4)
            val count = b.getInt(stsz.second + 8)
            for (i in 0 until count) t.sizes += if (fixed != 0) fixed else b.getInt(stsz.second + 12 + 4 * i)
            stbl.child("stts")?.let { stts ->
                var time = 0L
                for (i in 0 until b.getInt(stts.second + 4)) repeat(b.getInt(stts.second + 8 + 8 * i)) {
                    t.times += time * 1000000 / scale
                    time += b.getInt(stts.second + 12 + 8 * i)
                }
            }
            val chunks = stbl.child("stco")?.let { c -> List(b.getInt(c.second + 4)) { b.getInt(c.second + 8 + 4 * it).toLong() and 0xffffffffL } }
                ?: stbl.child("co64")?.let { c -> List(b.getInt(c.second + 4)) { b.getLong(c.second + 8 + 8 * it) } } ?: return
            val stsc = stbl.child("stsc") ?: return
            val runs = List(b.getInt(stsc.second + 4)) { b.getInt(stsc.second + 8 + 12 * it) to b.getInt(stsc.second + 12 + 12 * it) }
            var sample = 0
            for (chunk in chunks.indices) {
                val perChunk = runs.last { it.first <= chunk + 1 }.second
                var offset = chunks[chunk]
                repeat(perChunk) {
                    if (sample < count) { t.offsets += offset.toInt(); offset += t.sizes[sample++] }
                }
            }
        }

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
