/*
 * Event holds one event decoded from JSON by kotlinx.serialization, with snake_case keys mapped to
 * fields and both dates read through DateSerializer. It can also be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. The raw holding status stays private and is exposed only as an
 * EventHoldingStatus.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer
import java.util.Date

@Serializable
data class Event constructor(
    val id: Int,
    val title: String,
    @SerialName("starts_at") @Serializable(DateSerializer::class) val startsAt: Date,
    @SerialName("ends_at") @Serializable(DateSerializer::class) val endsAt: Date,
    @SerialName("large_image_url") val largeImageUrl: String,
    @SerialName("medium_image_url") val mediumImageUrl: String,
    @SerialName("small_image_url") val smallImageUrl: String,
    @SerialName("users_count") val usersCount: Int,
    @SerialName("movies_count") val moviesCount: Int,
    @SerialName("is_image_given") val isImageGiven: Boolean,
    @SerialName("holding_status") private val holdingStatus: Int
) : Parcelable {

    /**
     * The conversion runs again on each access, so nothing is cached.
     */
    val eventHoldingStatus: EventHoldingStatus
        get() = EventHoldingStatus.fromValue(holdingStatus)

    // The title is only shown as text when no image carries it.
    val imageTitle: String?
        get() = if (isImageGiven) null else title

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(id)
        out.writeString(title)
        // Each Date is written as a Serializable object, and the reader casts it back to Date.
        out.writeSerializable(startsAt)
        out.writeSerializable(endsAt)
        out.writeString(largeImageUrl)
        out.writeString(mediumImageUrl)
        out.writeString(smallImageUrl)
        out.writeInt(usersCount)
        out.writeInt(moviesCount)
        // The Boolean is stored as an int, for example true becomes 1; the reader treats any
        // non-zero value as true.
        out.writeInt((if (isImageGiven) 1 else 0))
        out.writeInt(holdingStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            // The arguments are read in exactly the order writeToParcel wrote them.
            override fun createFromParcel(parcel: Parcel) = Event(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                (parcel.readInt() != 0),
                parcel.readInt()
            )

            // Parcelable uses this to build arrays of the given size, with every slot null.
            override fun newArray(size: Int): Array<Event?> {
                return arrayOfNulls(size)
            }
        }
    }
}
