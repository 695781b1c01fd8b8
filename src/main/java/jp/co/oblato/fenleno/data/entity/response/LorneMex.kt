/*
 * Models one record decoded from JSON by kotlinx.serialization and passed between Android
 * components as a Parcelable. JSON keys map to properties through SerialName, and both timestamps
 * go through DateSerializer. writeToParcel and CREATOR.createFromParcel hand-code the same field
 * sequence. Each read must match the write at the same position, so a field added, removed or
 * reordered in one method has to change in the other too.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer

/**
 * Properties without a default must be present in the JSON. The ranking and the three photo URLs
 * default to null, so their keys may be absent.
 */
@Serializable
data class LorneMex(
    @SerialName("id")
    val id: Int,
    @SerialName("title")
    val title: String,
    @SerialName("owner")
    val owner: User,
    @Serializable(DateSerializer::class)
    @SerialName("started_at")
    val startedAt: Date,
    @Serializable(DateSerializer::class)
    @SerialName("ended_at")
    val endedAt: Date,
    @SerialName("is_archive_available")
    val isArchiveAvailable: Boolean,
    @SerialName("archive_publish_type")
    val archivePublishType: Int,
    @SerialName("available_archive_publish_types")
    val availableArchivePublishTypes: List<Int>,
    @SerialName("viewer_count")
    val viewerCount: Int,
    @SerialName("cheer_count")
    val cheerCount: Int,
    @SerialName("gift_point_amount")
    val brireToAmount: Int,
    @SerialName("live_matches")
    val liveMatches: List<LiveMatchArchive>,
    @SerialName("gift_sender_ranking")
    val giftSenderRanking: List<RankingUser>? = null,
    @SerialName("large_photo_url")
    val thumbnailLargePhoto: String? = null,
    @SerialName("medium_photo_url")
    val thumbnailMediumPhoto: String? = null,
    @SerialName("small_photo_url")
    val thumbnailSmallPhoto: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorneMex> = object : Parcelable.Creator<LorneMex> {
            // Reads each value in the exact order writeToParcel wrote it. The !! calls mean the
            // title, the owner and every match element are expected to be non-null.
            override fun createFromParcel(parcel: Parcel): LorneMex {
                return LorneMex(
                    parcel.readInt(), 
                    parcel.readString()!!, 
                    parcel.readParcelable<User>(LorneMex::class.java.classLoader)!!, 
                    parcel.readSerializable() as Date, 
                    parcel.readSerializable() as Date, 
                    parcel.readInt() != 0, 
                    parcel.readInt(), 
                    mutableListOf<Int>().also { list -> 
                        // Lists are written as their size followed by the elements
                        repeat(parcel.readInt()) { list.add(parcel.readInt()) }
                    }, 
                    parcel.readInt(), 
                    parcel.readInt(), 
                    parcel.readInt(), 
                    mutableListOf<LiveMatchArchive>().also { list -> 
                        repeat(parcel.readInt()) {
                            list.add(parcel.readParcelable<LiveMatchArchive>(LorneMex::class.java.classLoader)!!)
                        }
                    }, 
                    if (parcel.readInt() == 0)
                        null
                     else 
                        mutableListOf<RankingUser>().also { list -> 
                            repeat(parcel.readInt()) {
                                list.add(parcel.readParcelable<RankingUser>(LorneMex::class.java.classLoader)!!)
                            }
                        }, 
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                );
            }

            // Part of the Parcelable.Creator contract: it returns a null-filled array of the
            // requested length.
            override fun newArray(size: Int): Array<LorneMex?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(this.id)
        out.writeString(this.title)
        out.writeParcelable(this.owner, i)
        out.writeSerializable(this.startedAt)
        out.writeSerializable(this.endedAt)
        // Booleans travel as ints: true becomes 1, and the reader turns any nonzero value back
        // into true.
        out.writeInt(this.isArchiveAvailable.let { bool -> if (bool) 1 else 0})
        out.writeInt(this.archivePublishType)
        // The size goes first so the reader knows how many ints follow. For example, [3, 5] is
        // written as 2, 3, 5.
        out.writeInt(this.availableArchivePublishTypes.size)
        this.availableArchivePublishTypes.forEach { elem: Int -> out.writeInt(elem) };
        out.writeInt(this.viewerCount)
        out.writeInt(this.cheerCount)
        out.writeInt(this.brireToAmount)
        out.writeInt(this.liveMatches.size)
        // Each match is written through writeParcelable, which createFromParcel reads back with
        // this class's class loader.
        this.liveMatches.forEach { elem: LiveMatchArchive -> out.writeParcelable(elem, i) };
        // Writes 1, then the size and the elements when the ranking exists. Otherwise it writes
        // only 0, with no size.
        if (this.giftSenderRanking != null) {
            out.writeInt(1);
            out.writeInt(this.giftSenderRanking.size);
            this.giftSenderRanking.forEach { elem: RankingUser -> out.writeParcelable(elem, i) };
        } else {
            out.writeInt(0);
        };
        // Parcel.writeString accepts null and readString returns it, so the nullable URLs need no
        // flag.
        out.writeString(this.thumbnailLargePhoto);
        out.writeString(this.thumbnailMediumPhoto);
        out.writeString(this.thumbnailSmallPhoto)
    }

}
