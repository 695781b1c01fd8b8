/*
 * Holds one of the user's own live broadcasts. It is decoded from JSON through
 * kotlinx.serialization, with dates handled by DateSerializer, and is passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and CREATOR
 * reads them back in exactly that order, so any field change must be made in both places. Nested
 * objects write themselves into the same parcel.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.token.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OwnersLive(
    @SerialName("id") val id: Int,
    @SerialName("title") val title: String,
    @SerialName("owner") val owner: UserDetail,
    @SerialName("status") val status: Int,
    @SerialName("tags") val tags: String,
    @Serializable(with = DateSerializer::class) @SerialName("started_at") val startedAt: Date? = null,
    @SerialName("remaining_time") val remainingTime: Float,
    @SerialName("share_url") val shareUrl: String,
    @SerialName("is_paused") val isPaused: Boolean,
    @SerialName("subscription") val subscription: Subscription,
    @SerialName("cheer_count") val cheerCount: Int,
    @SerialName("viewer_count") val viewerCount: Int,
    @SerialName("gift_point_amount") val brireToAmount: Int,
    @SerialName("gift_sender_ranking") val giftSenderRanking: List<RankingUser>? = null,
    @Serializable(with = DateSerializer::class) @SerialName("created_at") val createdAt: Date,
    @Serializable(with = DateSerializer::class) @SerialName("updated_at") val updatedAt: Date,
    @SerialName("is_audio_only") val isAudioOnly: Boolean
) : Parcelable {

    /**
     * 自分の配信の終了予定時間
     */
    val endAtMs: Long
        get() {
            // remainingTime is treated as seconds and turned into an epoch end time based on the
            // current clock, so each read gives a new value; e.g. 90.5 s read at 1,000,000 ms
            // gives 1,090,500.
            return System.currentTimeMillis() + (remainingTime * 1000).toLong()
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OwnersLive> = object : Parcelable.Creator<OwnersLive> {
            // Each read here pairs with one write in writeToParcel, in the same position; booleans
            // come back as an int compared with 0.
            override fun createFromParcel(source: Parcel): OwnersLive = OwnersLive(
                source.readInt(),
                source.readString()!!,
                parcelableCreator<UserDetail>().createFromParcel(source),
                source.readInt(),
                source.readString()!!,
                source.readSerializable() as Date?,
                source.readFloat(),
                source.readString()!!,
                source.readInt() != 0,
                parcelableCreator<Subscription>().createFromParcel(source),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                if (source.readInt() == 0) {
                    null
                } else {
                    // Flag 1 is followed by the element count, then by each RankingUser as written
                    // by its own writeToParcel.
                    val count = source.readInt()
                    val list = ArrayList<RankingUser>(count)
                    for (i in 0 until count) {
                        list += RankingUser.CREATOR.createFromParcel(source)
                    }
                    list
                },
                source.readSerializable() as Date,
                source.readSerializable() as Date,
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<OwnersLive?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        owner.writeToParcel(dest, flags)
        dest.writeInt(status)
        dest.writeString(tags)
        // writeSerializable takes null, so startedAt can round-trip as null, while createdAt and
        // updatedAt are read back as non-null Date.
        dest.writeSerializable(startedAt)
        dest.writeFloat(remainingTime)
        dest.writeString(shareUrl)
        // Booleans are stored as the ints 1 and 0.
        dest.writeInt((if (isPaused) 1 else 0))
        subscription.writeToParcel(dest, flags)
        dest.writeInt(cheerCount)
        dest.writeInt(viewerCount)
        dest.writeInt(brireToAmount)
        // The leading flag tells null apart from an empty list: null writes only 0, while an empty
        // list writes 1 then a count of 0.
        if (giftSenderRanking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(giftSenderRanking.size)
            giftSenderRanking.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
        dest.writeInt(if (isAudioOnly) 1 else 0)
    }
}
