/*
 * Holds a user record decoded from a server response with kotlinx.serialization, where snake_case
 * JSON keys map onto the properties, and lets it be passed between Android components as a
 * Parcelable. The isFollowing and isMe flags are skipped by serialization, so they are false after
 * JSON decoding but are carried through a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class User(
    val id: Int,
    val username: String,
    @SerialName("large_photo_url")
    val largePhotoUrl: String,
    @SerialName("medium_photo_url")
    val mediumPhotoUrl: String,
    @SerialName("small_photo_url")
    val smallPhotoUrl: String,
    @SerialName("is_official_user")
    val isOfficialUser: Boolean,
    @SerialName("is_live_available_user")
    val isLiveAvailableUser: Boolean,
    val uid: String,
    @Transient var isFollowing: Boolean = false,
    @Transient var isMe: Boolean = false
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads fields in the exact order writeToParcel writes them, and any nonzero int reads as
         * true.
         */
        override fun createFromParcel(parcel: Parcel): User = User(
            id = parcel.readInt(),
            username = parcel.readString()!!,
            largePhotoUrl = parcel.readString()!!,
            mediumPhotoUrl = parcel.readString()!!,
            smallPhotoUrl = parcel.readString()!!,
            isOfficialUser = parcel.readInt() != 0,
            isLiveAvailableUser = parcel.readInt() != 0,
            uid = parcel.readString()!!,
            isFollowing = parcel.readInt() != 0,
            isMe = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(username)
        out.writeString(largePhotoUrl)
        out.writeString(mediumPhotoUrl)
        out.writeString(smallPhotoUrl)
        out.writeInt(if (isOfficialUser) 1 else 0)
        out.writeInt(if (isLiveAvailableUser) 1 else 0)
        out.writeString(uid)
        // The two serialization-transient flags are still written here, so their current values
        // survive parcelling.
        out.writeInt(if (isFollowing) 1 else 0)
        out.writeInt(if (isMe) 1 else 0)
    }
}
