/*
 * Holds a user profile that kotlinx.serialization decodes from JSON and that Android passes
 * between components as a Parcel. Serial names map the snake_case JSON keys to properties.
 * isFollowing is left out of JSON and defaults to false, but it still goes into the parcel.
 * writeToParcel and the Creator must handle fields in exactly the same order, with the account
 * list preceded by its size and the badge by a 0/1 presence flag.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Profile(
    val id: Int,
    val username: String,
    @SerialName("followers_count")
    var followersCount: Int,
    @SerialName("follows_count")
    val followsCount: Int,
    @SerialName("large_photo_url")
    val largePhotoUrl: String,
    @SerialName("medium_photo_url")
    val mediumPhotoUrl: String,
    @SerialName("small_photo_url")
    val smallPhotoUrl: String,
    @SerialName("report_url")
    val reportUrl: String,
    @SerialName("is_official_user")
    val isOfficialUser: Boolean,
    @SerialName("is_live_available_user")
    val isLiveAvailableUser: Boolean,
    @SerialName("is_vip_user")
    val isVipUser: Boolean,
    @SerialName("self_introduction")
    val selfIntroduction: String? = null,
    @SerialName("sns_accounts")
    val snsAccounts: List<SnsAccount>,
    val badge: Badge?,
    @SerialName("screen_name")
    val screenName: String,
    @Transient
    var isFollowing: Boolean = false
) : Parcelable {

    /**
     * Arguments are positional, so their order must match UserDetail's constructor.
     * selfIntroduction, snsAccounts and badge are not carried over, and the last argument is
     * always false.
     */
    fun toUserDetail(): UserDetail {
        return UserDetail(
            id,
            username,
            followersCount,
            followsCount,
            largePhotoUrl,
            mediumPhotoUrl,
            smallPhotoUrl,
            reportUrl,
            isOfficialUser,
            isLiveAvailableUser,
            isVipUser,
            screenName,
            isFollowing,
            false
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }

    class Creator : Parcelable.Creator<Profile> {
        /**
         * Reads values in the same order writeToParcel writes them, so any mismatch shifts every
         * later field. Each cast of readString to String throws if the string read back is null.
         */
        override fun createFromParcel(parcel: Parcel) = Profile(
            parcel.readInt() as Int,
            parcel.readString() as String,
            parcel.readInt() as Int,
            parcel.readInt() as Int,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            0 != parcel.readInt(),
            0 != parcel.readInt(),
            0 != parcel.readInt(),
            parcel.readString(),
            ArrayList<SnsAccount>().apply {
                // The loop count is the size written before the accounts. A count of 0 gives the
                // empty range 1..0, so no accounts are read.
                for (i in 1..parcel.readInt()) {
                    add(parcelableCreator<SnsAccount>().createFromParcel(parcel))
                }
            },
            if (0 == parcel.readInt()) null else parcelableCreator<Badge>().createFromParcel(parcel),
            parcel.readString() as String,
            0 != parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Profile>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(username)
        dest.writeInt(followersCount)
        dest.writeInt(followsCount)
        dest.writeString(largePhotoUrl)
        dest.writeString(mediumPhotoUrl)
        dest.writeString(smallPhotoUrl)
        dest.writeString(reportUrl)
        dest.writeInt(if (isOfficialUser) 1 else 0)
        dest.writeInt(if (isLiveAvailableUser) 1 else 0)
        dest.writeInt(if (isVipUser) 1 else 0)
        // The field is nullable, so the Creator reads it back without a cast and a null value
        // survives the round trip.
        dest.writeString(selfIntroduction)
        dest.writeInt(snsAccounts.size)
        for (snsAccount in snsAccounts) {
            snsAccount.writeToParcel(dest, flags)
        }
        // The flag tells the Creator whether a Badge follows; a null badge writes only the 0.
        if (null === badge) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badge.writeToParcel(dest, flags)
        }
        dest.writeString(screenName)
        // isFollowing is skipped in JSON because of @Transient, but it is written here, so its
        // value survives parcelling.
        dest.writeInt(if (isFollowing) 1 else 0)
    }
}
