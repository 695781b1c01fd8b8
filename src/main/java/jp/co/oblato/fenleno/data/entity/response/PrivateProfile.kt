/*
 * Holds a user's private profile decoded from JSON by kotlinx.serialization, where @SerialName
 * maps the snake_case keys onto the properties. The same object travels between Android components
 * through a hand-written Parcelable implementation. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order. Booleans are stored as 0/1 ints, lists as a count
 * followed by their elements, and the nullable pinnedBadgeId as a presence flag followed by its
 * value. The object can also be reduced to a UserDetail or a Profile, which keep the display
 * fields and drop the account settings.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrivateProfile(
    val id: Int,
    val username: String,
    @SerialName("followers_count") val followersCount: Int,
    @SerialName("follows_count") val followsCount: Int,
    @SerialName("large_photo_url") val largePhotoUrl: String,
    @SerialName("medium_photo_url") val mediumPhotoUrl: String,
    @SerialName("small_photo_url") val smallPhotoUrl: String,
    @SerialName("report_url") val reportUrl: String,
    @SerialName("is_official_user") val isOfficialUser: Boolean,
    @SerialName("is_live_available_user") val isLiveAvailableUser: Boolean,
    @SerialName("is_vip_user") val isVipUser: Boolean,
    @SerialName("self_introduction") val selfIntroduction: String?,
    @SerialName("sns_accounts") val snsAccounts: List<SnsAccount>,
    val badge: Badge?,
    @SerialName("screen_name_status") val screenNameStatus: Int,
    @SerialName("screen_name") val screenName: String,
    @SerialName("requires_message_to_follow") val requiresMessageToFollow: Boolean,
    @SerialName("is_presence_public") val isPresencePublic: Boolean,
    @SerialName("sns_account_link_enabled") val snsAccountLinkEnabled: Boolean,
    @SerialName("allow_export_movie") val allowExportMovie: Boolean,
    @SerialName("allow_live_with_movie") val allowLiveWithMovie: Boolean,
    @SerialName("is_active") val isActive: Boolean,
    val phone: String? = null,
    val email: String? = null,
    @SerialName("contact_url") val contactUrl: String,
    @SerialName("is_vip_subscribed") val isVipSubscribed: Boolean,
    @SerialName("private_movie_limit") val privateMovieLimit: Int,
    @SerialName("coin_amount") val coinAmount: Int,
    @SerialName("has_badge") val hasBadge: Boolean = false,
    @SerialName("pinned_badge_id") val pinnedBadgeId: Int? = null,
    var listFavoriteArtists: List<FavoriteArtist> = listOf()
) : Parcelable {

    // isFollowing and isMe are fixed values here and are not taken from any profile field.
    fun toUserDetail() = UserDetail(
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
        isFollowing = false,
        isMe = false
    )

    // Passes the snsAccounts list and badge object to Profile as they are, and sets isFollowing to
    // false rather than deriving it.
    fun toProfile() = Profile(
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
        selfIntroduction,
        snsAccounts,
        badge,
        screenName,
        isFollowing = false
    )

    // The reader takes values by position alone. Any field added, removed or reordered here needs
    // the same change at the same place in createFromParcel, or every later value is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(username)
        parcel.writeInt(followersCount)
        parcel.writeInt(followsCount)
        parcel.writeString(largePhotoUrl)
        parcel.writeString(mediumPhotoUrl)
        parcel.writeString(smallPhotoUrl)
        parcel.writeString(reportUrl)
        parcel.writeInt(if (isOfficialUser) 1 else 0)
        parcel.writeInt(if (isLiveAvailableUser) 1 else 0)
        parcel.writeInt(if (isVipUser) 1 else 0)
        // writeString accepts null and readString returns it, so the nullable strings
        // selfIntroduction, phone and email round-trip without an extra flag.
        parcel.writeString(selfIntroduction)
        // Lists are written as a size followed by each element
        parcel.writeInt(snsAccounts.size)
        for (snsAccount in snsAccounts) {
            parcel.writeParcelable(snsAccount, flags)
        }
        // A null badge is written as a null marker, and readParcelable then returns null for it.
        parcel.writeParcelable(badge, flags)
        parcel.writeInt(screenNameStatus)
        parcel.writeString(screenName)
        parcel.writeInt(if (requiresMessageToFollow) 1 else 0)
        parcel.writeInt(if (isPresencePublic) 1 else 0)
        parcel.writeInt(if (snsAccountLinkEnabled) 1 else 0)
        parcel.writeInt(if (allowExportMovie) 1 else 0)
        parcel.writeInt(if (allowLiveWithMovie) 1 else 0)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(contactUrl)
        parcel.writeInt(if (isVipSubscribed) 1 else 0)
        parcel.writeInt(privateMovieLimit)
        parcel.writeInt(coinAmount)
        parcel.writeInt(if (hasBadge) 1 else 0)
        // For example, pinnedBadgeId 7 is written as 1 then 7, and null is written as a single 0.
        // The reader uses takeIf on the flag to read the second int only when the flag is
        // non-zero.
        if (pinnedBadgeId == null) parcel.writeInt(0)
        else parcel.writeInt(1).also { parcel.writeInt(pinnedBadgeId) }
        // Favorite artists are written with writeToParcel directly, not writeParcelable, so no
        // class name precedes them. The reader must therefore use FavoriteArtist.CREATOR instead
        // of readParcelable.
        parcel.writeInt(listFavoriteArtists.size)
        for (favoriteArtist in listFavoriteArtists) {
            favoriteArtist.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Builds the profile from positional constructor arguments, whose order matches the write
    // order in writeToParcel.
    class Creator : Parcelable.Creator<PrivateProfile> {
        override fun createFromParcel(parcel: Parcel): PrivateProfile {
            return PrivateProfile(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<SnsAccount>(size).also { o ->
                        repeat(size) {
                            // Each SNS account was written with writeParcelable, so it is read
                            // back with a class loader that can resolve its type. The !! holds
                            // because the list's elements are non-null.
                            o.add(parcel.readParcelable(PrivateProfile::class.java.classLoader)!!)
                        }
                    }
                },
                parcel.readParcelable(PrivateProfile::class.java.classLoader),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
                parcel.readInt().let { size ->
                    ArrayList<FavoriteArtist>(size).also { o ->
                        repeat(size) {
                            o.add(FavoriteArtist.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PrivateProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateProfile> = Creator()
    }
}
