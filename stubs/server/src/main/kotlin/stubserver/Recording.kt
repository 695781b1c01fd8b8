/*
 * Stand-in for the streaming service's recording of a live (see BackendServer.kt), which the backend keeps in its file
 * store as lives/{id}.mp4: no frame comes through the RTC stand-in, so the recording is a plain video as long as the live
 * was on air, an MP4 of H.264 frames of 256x144, one a second (the last one shorter), as the host's media stand-ins read it.
 */
package stubserver

import java.nio.ByteBuffer
import java.time.Duration

object Recording {
    private fun ints(vararg v: Int) = ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
    private fun box(type: String, vararg parts: ByteArray): ByteArray =
        parts.fold(ints(8 + parts.sumOf { it.size }) + type.toByteArray()) { all, part -> all + part }
    private fun hex(s: String) = s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /** A plain video of [ms] milliseconds. */
    fun video(ms: Int): ByteArray {
        val frames = maxOf(1, (ms + 999) / 1000)
        // the times of the frames: a second each, the last one what is left
        val stts = listOf(frames - 1 to 1000, 1 to ms - 1000 * (frames - 1)).filter { it.first > 0 }
        val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val frame = ints(4) + hex("65888040")
        val avc1 = box("avc1", ints(0, 1, 0, 0, 0, 0, (256 shl 16) or 144, 0x480000, 0x480000, 0),
            ByteArray(38).also { it[1] = 1; it[35] = 0x18; it[36] = -1; it[37] = -1 },
            box("avcC", hex("0142c01effe10008" + "6742c01eda0404e4" + "01000468ce3c80")))
        fun moov(offset: Int) = box("moov", box("mvhd", ints(0, 0, 0, 1000, ms, 0x10000, 0x1000000, 0, 0), matrix, ints(0, 0, 0, 0, 0, 0, 2)),
            box("trak", box("tkhd", ints(3, 0, 0, 1, 0, ms, 0, 0, 0, 0), matrix, ints(256 shl 16, 144 shl 16)),
                box("mdia", box("mdhd", ints(0, 0, 0, 1000, ms, 0x55c40000)), box("hdlr", ints(0, 0), "vide".toByteArray(), ints(0, 0, 0), ByteArray(1)),
                    box("minf", box("vmhd", ints(1, 0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                        box("stbl", box("stsd", ints(0, 1), avc1), box("stts", ints(0, stts.size, *stts.flatMap { it.toList() }.toIntArray())),
                            box("stsc", ints(0, 1, 1, frames, 1)), box("stsz", ints(0, frame.size, frames)), box("stco", ints(0, 1, offset)))))))
        val ftyp = box("ftyp", "isom".toByteArray(), ints(0x200), "isomavc1".toByteArray())
        return ftyp + moov(ftyp.size + moov(0).size + 8) + box("mdat", *Array(frames) { frame })
    }

    /** How long [l] was on air, in milliseconds, from its start to its end. */
    private fun length(l: Live) = Duration.between(l.started, l.ended).toMillis().toInt()

    /** Keeps the recording of [l], which has just ended, if it went on air. */
    fun keep(l: Live) { if (l.started != null) db.files["lives/${l.id}.mp4"] = video(length(l)) }

    /** The part of [l]'s recording from [startSec] to [endSec]. */
    fun part(l: Live, startSec: Int, endSec: Int) = video(minOf(endSec * 1000, length(l)) - startSec * 1000)
}
