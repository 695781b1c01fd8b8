/*
 * Song is a response model that kotlinx.serialization decodes from snake_case JSON keys, and that
 * Android can pass between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle fields in the same order. Nested Artist, Provider and Url values use their own
 * parcel code.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Song(
        val id: Int,
        val artist: Artist,
        val title: String,
        @SerialName("image_url")
        val imageUrl: String? = null,
        @SerialName("song_head")
        val songHead: String? = null,
        val provider: Provider,
        @SerialName("is_exportable")
        val isExportable: Boolean,
        @SerialName("report_url")
        val reportUrl: String? = null,
        @SerialName("affiliate_urls")
        private val affiliateUrls: List<Url>? = null
) : Parcelable {
    /**
     * Copies each field of a LyricsSong one-to-one, affiliate links included.
     */
    constructor(lyricsSong: LyricsSong) : this(
            lyricsSong.id,
            lyricsSong.artist,
            lyricsSong.title,
            lyricsSong.imageUrl,
            lyricsSong.songHead,
            lyricsSong.provider,
            lyricsSong.isExportable,
            lyricsSong.reportUrl,
            lyricsSong.affiliateUrls
    )

    /**
     * Yields the url of the first affiliate entry whose provider is exactly "itunes", or null when
     * the list is null, empty or has no such entry.
     */
    val itunesUrl: String?
        get() = affiliateUrls?.firstOrNull { it.provider == "itunes" }?.url

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Song> = Creator()
    }

    class Creator : Parcelable.Creator<Song> {
        override fun createFromParcel(parcel: Parcel): Song = parcel.run {
            Song(
                    readInt(), // id
                    Artist.CREATOR.createFromParcel(this), // artist
                    readString()!!, // title
                    readString(), // imageUrl
                    readString(), // songHead
                    Provider.CREATOR.createFromParcel(this), // provider
                    readInt() != 0, // isExportable
                    readString(), // reportUrl
                    // affiliateUrls: presence flag, then count, then each entry
                    if (readInt() == 0) {
                        null
                    } else {
                        // For example, a list of two urls is written as 1, 2 and then two entries,
                        // so size is 2 here.
                        val size = readInt()
                        ArrayList<Url>(size).apply {
                            repeat(size) { add(Url.CREATOR.createFromParcel(parcel)) }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<Song?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            artist.writeToParcel(parcel, flags)
            writeString(title)
            writeString(imageUrl)
            writeString(songHead)
            provider.writeToParcel(parcel, flags)
            // The boolean travels as 1 or 0, matched by readInt() != 0 when read back.
            writeInt(if (isExportable) 1 else 0)
            writeString(reportUrl)
            // The flag keeps null apart from an empty list, which is written as 1 then 0 and reads
            // back as an empty list.
            if (affiliateUrls == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(affiliateUrls.size)
                affiliateUrls.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }
}
