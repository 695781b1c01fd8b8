package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * brireToAmount stays null when the response omits it. Transient flags skip JSON yet survive
 * parcelling and count in equality.
 */
@Serializable
@Parcelize
data class FollowerUser(
    val id: Int,
    val username: String,
    @SerialName("small_photo_url")
    val smallPhotoUrl: String,
    @SerialName("gift_point_amount")
    var brireToAmount: Int? = null,
    @Transient
    var isLoading: Boolean = false,
    @Transient
    var isFollowing: Boolean = false,
    @Transient
    var isMe: Boolean = false
) : Parcelable
