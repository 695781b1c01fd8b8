/*
 * Describes a live broadcast as decoded from JSON with kotlinx.serialization, where SerialName
 * maps snake_case keys and DateSerializer handles the end time. The same class is Parcelable so it
 * can travel between Android components: writeToParcel flattens the fields in a fixed sequence,
 * and Creator.createFromParcel reads them back in exactly that sequence. Any field that is added,
 * removed or reordered must change both methods together.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer

@Serializable
data class Live(
    val id: Int,
    val title: String,
    val owner: User,
    val tags: String,
    @Serializable(with = DateSerializer::class)
    @SerialName("ended_at")
    val endedAt: Date?,
    @SerialName("publish_type")
    val publishType: Int,
    @SerialName("category_text")
    val categoryText: String,
    @SerialName("cheer_count") val cheerCount: Int,
    @SerialName("gift_point_amount") val brireToAmount: Int? = null,
    @SerialName("live_match") val liveMatch: LiveMatch? = null,
    val group: LiveGroup? = null,
    @SerialName("is_audio_only") val isAudioOnly: Boolean = false,
    @SerialName("song_name") val songName: String? = null,
    @SerialName("artist_name") val artistName: String? = null,
    @SerialName("large_photo_url") val thumbnailLarge: String? = null,
    @SerialName("medium_photo_url") val thumbnailMedium: String? = null,
    @SerialName("small_photo_url") val thumbnailSmall: String? = null
) : Parcelable {

    /**
     * Writes each field in constructor order; a mismatch with createFromParcel shifts every later
     * read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeParcelable(owner, flags)
        parcel.writeString(tags)
        // A null endedAt is written as a null Serializable and cast back to null on read.
        parcel.writeSerializable(endedAt)
        parcel.writeInt(publishType)
        parcel.writeString(categoryText)
        parcel.writeInt(cheerCount)
        // Presence flag, followed by the value when present
        brireToAmount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(liveMatch, flags)
        parcel.writeParcelable(group, flags)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isAudioOnly) 1 else 0)
        parcel.writeString(songName)
        parcel.writeString(artistName)
        parcel.writeString(thumbnailLarge)
        parcel.writeString(thumbnailMedium)
        parcel.writeString(thumbnailSmall)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Android framework looks
         * for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Live> = Creator()
    }

    class Creator : Parcelable.Creator<Live> {
        /**
         * The !! reads throw if a required string or the owner comes back null, which
         * writeToParcel does not cause because those fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Live = Live(
            id = parcel.readInt(),
            title = parcel.readString()!!,
            owner = parcel.readParcelable<User>(Live::class.java.classLoader)!!,
            tags = parcel.readString()!!,
            endedAt = parcel.readSerializable() as Date?,
            publishType = parcel.readInt(),
            categoryText = parcel.readString()!!,
            cheerCount = parcel.readInt(),
            brireToAmount = if (parcel.readInt() == 0) null else parcel.readInt(),
            liveMatch = parcel.readParcelable(Live::class.java.classLoader),
            group = parcel.readParcelable(Live::class.java.classLoader),
            isAudioOnly = parcel.readInt() != 0,
            songName = parcel.readString(),
            artistName = parcel.readString(),
            thumbnailLarge = parcel.readString(),
            thumbnailMedium = parcel.readString(),
            thumbnailSmall = parcel.readString()
        )

        /**
         * Returns a null-filled array of the requested size, as the Creator contract requires.
         */
        override fun newArray(size: Int): Array<Live?> = arrayOfNulls(size)
    }
}
