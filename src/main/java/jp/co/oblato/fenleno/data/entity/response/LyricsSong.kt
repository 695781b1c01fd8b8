/*
 * Holds one song's lyrics data, decoded from JSON with kotlinx.serialization and passed between
 * Android components through a hand-written Parcel layout. Run parseEvents once after
 * construction: it walks the event list, writes start times onto the mutable blocks, and groups
 * reveal events into eventMap keyed by block index. getBlockIndex then reads those block
 * timestamps to find the block that is playing at a given time. eventMap is skipped by JSON but
 * written to the parcel, so a parsed song survives parceling without parsing again.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Equality and hashCode use only id. Two instances with different lyrics or parse state but the
 * same id are therefore interchangeable in sets and maps.
 */
@Serializable
data class LyricsSong(
    val id: Int,
    val artist: Artist,
    val title: String,
    @SerialName("title_kana") val titleKana: String,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("song_head") val songHead: String? = null,
    val provider: Provider,
    @SerialName("is_exportable") val isExportable: Boolean,
    @SerialName("is_untitled") val isUntitled: Boolean,
    val palettes: List<String>,
    val blocks: List<SongBlock>,
    val events: List<SongEvent>,
    val guides: Map<String, List<List<Int>>>? = null,
    @SerialName("report_url") val reportUrl: String? = null,
    @SerialName("affiliate_urls") val affiliateUrls: List<Url>? = null,
    @Transient
    var eventMap: SparseArray<List<SongEvent>> = SparseArray(),
) : Parcelable {

    /**
     * Copies every serialized field. eventMap falls back to a new empty SparseArray, so
     * parseEvents must be called on the copy before reveal groups are available.
     */
    constructor(extendedSong: ExtendedSong) : this(
        extendedSong.id,
        extendedSong.artist,
        extendedSong.title,
        extendedSong.titleKana,
        extendedSong.imageUrl,
        extendedSong.songHead,
        extendedSong.provider,
        extendedSong.isExportable,
        extendedSong.isUntitled,
        extendedSong.palettes,
        extendedSong.blocks,
        extendedSong.events,
        extendedSong.guides,
        extendedSong.reportUrl,
        extendedSong.affiliateUrls
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return id == (other as LyricsSong).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Scans blocks in order and skips those with a null timestamp. It returns the index of the
     * latest timestamp that is less than or equal to time, and 0 when none qualifies. It stops at
     * the first later timestamp, so it relies on timestamps rising. Example: timestamps [null,
     * 1000, 3000, 5000] with time 4000 give 2.
     */
    fun getBlockIndex(time: Int): Int {
        var ret = 0
        var maxTime = 0
        blocks.forEachIndexed { index, block ->
            val startTime = block.timestamp ?: return@forEachIndexed
            // This return leaves getBlockIndex itself, not just the lambda.
            if (startTime > time) return ret
            // The comparison is strict, so when timestamps are equal the earlier index wins.
            if (maxTime < startTime) {
                ret = index
                maxTime = startTime
            }
        }

        return ret
    }

    /**
     * Flattens the guide lists under every key into one list. Each inner list must have at least
     * two ints, read as start and duration. Entries with zero or negative duration are dropped and
     * the rest are sorted by start. Example: [[500,0],[200,100]] gives one block with start 200
     * and duration 100.
     */
    fun getGuideBlocks() = guides.orEmpty()
        .flatMap {
            it.value.map { block -> SongGuideBlock(start = block[0], duration = block[1]) }
        }.filter { it.duration > 0 }
        .sortedBy { it.start }

    /**
     * Returns early when there are no blocks, leaving eventMap and the timestamps untouched.
     * Calling it again rebuilds eventMap, but block timestamps already set by the earlier call
     * persist.
     */
    fun parseEvents() {
        if (blocks.isEmpty()) return

        eventMap = SparseArray()
        // showBlocksCursor is the next block index to receive a ShowBlocks time. startRevealCursor
        // is the block of the current StartReveal. startRevealTimeForChangeSpeed holds the
        // previous reveal's block index and is -1 before the first one.
        // startRevealTimeForRawVector holds the msec of the latest StartReveal or
        // ChangeRevealSpeed event.
        var showBlocksCursor = 0
        var lastRevealData = -1
        var startRevealTimeForRawVector = 0
        var startRevealTimeForChangeSpeed = -1
        var startRevealCursor = -1

        val buf = arrayListOf<SongEvent>()
        events.forEach { songEvent ->
            when (songEvent.type) {
                SongEvent.Type.StartReveal.value -> {
                    ++startRevealCursor

                    // 色変指定なしのブロックは色変ナシ
                    while (isColorChangeUnnecessary(startRevealCursor)) {
                        // Skips blocks whose colorChangeFlag is set. isColorChangeUnnecessary
                        // turns false past the end, so the loop always stops.
                        ++startRevealCursor
                    }

                    buf += songEvent

                    // Closes the previous group: its events plus this StartReveal, which marks the
                    // group's end, are stored under the previous block index, and buf restarts
                    // with this event. Example: SR@1000, CRS@1500, SR@3000 stores [SR1000,
                    // CRS1500, SR3000] for the first block.
                    if (startRevealTimeForChangeSpeed != -1) {
                        eventMap.append(startRevealTimeForChangeSpeed, buf.toList())
                        buf.clear()
                        buf += songEvent
                    }

                    // A block with no timestamp, or one earlier than the last reveal or
                    // speed-change time, takes that time. When that time is 0, it takes this
                    // event's msec instead.
                    blocks.getOrNull(startRevealCursor)?.let {
                        val blockStartTime = it.timestamp
                        if (null == blockStartTime || blockStartTime < startRevealTimeForRawVector) {
                            it.timestamp = if (startRevealTimeForRawVector > 0) {
                                startRevealTimeForRawVector
                            } else {
                                songEvent.msec
                            }
                        }
                    }

                    lastRevealData = songEvent.data
                    startRevealTimeForRawVector = songEvent.msec
                    startRevealTimeForChangeSpeed = startRevealCursor
                }
                SongEvent.Type.ChangeRevealSpeed.value -> {
                    // 前回と同じ値の場合は格納しない
                    if (songEvent.data != lastRevealData) buf += songEvent
                    lastRevealData = songEvent.data
                    startRevealTimeForRawVector = songEvent.msec
                }
                SongEvent.Type.ShowBlocks.value -> {
                    // イベントの block に順番に timestamp を当てはめ
                    val i = showBlocksCursor
                    // Stamps the next data blocks with this event's time. Indices past the end are
                    // ignored, and data 0 stamps nothing.
                    for (loop in i until (i + songEvent.data)) {
                        blocks.getOrNull(loop)?.let {
                            it.timestamp = songEvent.msec
                        }
                    }
                    showBlocksCursor += songEvent.data
                }
            }
        }

        // Closes the last group with a synthetic StartReveal 10000 ms after its final event, using
        // data 0, so the last block also has an end time. If ChangeRevealSpeed events came with no
        // StartReveal at all, the key is -1.
        if (buf.isNotEmpty()) {
            buf += SongEvent((buf.last().msec + 10000), SongEvent.Type.StartReveal.value, 0)
            eventMap.append(startRevealTimeForChangeSpeed, buf.toList())
        }

        // Each block gets its own copy of the song palettes, with the exact value "b50000"
        // replaced by "FE455B".
        blocks.forEach { block ->
            block.info.palettes =
                palettes.map { palette ->
                    if (palette == "b50000") {
                        "FE455B"
                    } else {
                        palette
                    }
                }
        }
    }

    /**
     * The write order here must match Creator.createFromParcel field by field. Nullable
     * collections are written as a 0/1 presence flag followed by a size.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        // ===== 自身の値 =====
        out.writeInt(id)
        artist.writeToParcel(out, flags)
        out.writeString(title)
        out.writeString(titleKana)
        out.writeString(imageUrl)
        out.writeString(songHead)
        provider.writeToParcel(out, flags)
        out.writeInt(if (isExportable) 1 else 0)
        out.writeInt(if (isUntitled) 1 else 0)
        out.writeStringList(palettes)
        out.writeInt(blocks.size)
        for (block in blocks) {
            block.writeToParcel(out, flags)
        }
        out.writeInt(events.size)
        for (event in events) {
            event.writeToParcel(out, flags)
        }
        // Guides are written as a key count, then for each key its string, the outer list size,
        // and each inner list as size plus ints.
        val ps = guides
        if (null == ps) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ps.size)
            for ((k, v) in ps) {
                out.writeString(k)
                out.writeInt(v.size)
                for (guide in v) {
                    out.writeInt(guide.size)
                    for (value in guide) {
                        out.writeInt(value)
                    }
                }
            }
        }
        out.writeString(reportUrl)
        val urls = affiliateUrls
        if (null == urls) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(urls.size)
            for (elm in urls) {
                elm.writeToParcel(out, flags)
            }
        }

        // ===== SparseArray =====
        val size = eventMap.size()
        out.writeInt(size)
        for (i in (0 until size)) {
            out.writeInt(eventMap.keyAt(i))
            val value = eventMap.valueAt(i)
            out.writeInt(value.size)
            for (event in value) {
                event.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 色変が意図されていないブロックか?
     */
    private fun isColorChangeUnnecessary(index: Int): Boolean {
        // Any nonzero flag counts as no color change. Indices outside the list return false.
        return blocks.size > index && blocks[index].info.colorChangeFlag != 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LyricsSong> = Creator()
    }

    class Creator : Parcelable.Creator<LyricsSong> {
        /**
         * Reads in exactly the order writeToParcel writes. The non-null assertions on strings and
         * palettes throw if the parcel layout is out of step.
         */
        override fun createFromParcel(source: Parcel): LyricsSong {
            return LyricsSong(
                id = source.readInt(),
                artist = Artist.CREATOR.createFromParcel(source),
                title = source.readString()!!,
                titleKana = source.readString()!!,
                imageUrl = source.readString(),
                songHead = source.readString(),
                provider = Provider.CREATOR.createFromParcel(source),
                isExportable = source.readInt() != 0,
                isUntitled = source.readInt() != 0,
                palettes = source.createStringArrayList()!!,
                blocks = run {
                    val size = source.readInt()
                    val list = ArrayList<SongBlock>(size)
                    for (i in (0 until size)) {
                        list.add(parcelableCreator<SongBlock>().createFromParcel(source))
                    }
                    list
                },
                events = run {
                    val size = source.readInt()
                    val list = ArrayList<SongEvent>(size)
                    for (i in (0 until size)) {
                        list.add(parcelableCreator<SongEvent>().createFromParcel(source))
                    }
                    list
                },
                guides = if (0 == source.readInt()) {
                    null
                } else {
                    val size = source.readInt()
                    val dst = LinkedHashMap<String, List<List<Int>>>(size)
                    for (i in (0 until size)) {
                        val userId = source.readString()!!
                        val outerListSize = source.readInt()
                        val outerList = ArrayList<List<Int>>(outerListSize)
                        for (j in (0 until outerListSize)) {
                            val innerListSize = source.readInt()
                            val innerList = ArrayList<Int>(innerListSize)
                            for (k in (0 until innerListSize)) {
                                innerList.add(source.readInt())
                            }
                            outerList.add(innerList)
                        }
                        dst[userId] = outerList
                    }
                    dst
                },
                reportUrl = source.readString(),
                affiliateUrls = if (0 == source.readInt()) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<Url>(size)
                    for (i in (0 until size)) {
                        list.add(Url.CREATOR.createFromParcel(source))
                    }
                    list
                },
                eventMap = run {
                    val size = source.readInt()
                    val buf = SparseArray<List<SongEvent>>(size)

                    for (i in (0 until size)) {
                        val key = source.readInt()
                        val valueSize = source.readInt()
                        val value = ArrayList<SongEvent>(valueSize)
                        for (j in (0 until valueSize)) {
                            value.add(parcelableCreator<SongEvent>().createFromParcel(source))
                        }
                        buf.put(key, value)
                    }

                    return@run buf
                },
            )
        }

        override fun newArray(size: Int): Array<LyricsSong?>? {
            return arrayOfNulls(size)
        }
    }
}
