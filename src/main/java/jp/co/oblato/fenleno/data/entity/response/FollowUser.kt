/*
 * Holds one followed user decoded from JSON, with push flags and local state flags, and is
 * Parcelable so it can be passed between Android components.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Push flags default to false when the response omits them; Transient flags are skipped by JSON
 * and start false on decode, yet are parcelled and count in equality.
 */
@Serializable
@Parcelize
data class FollowUser(
    val id: Int,
    val username: String,
    @SerialName("small_photo_url")
    val smallPhotoUrl: String,
    @SerialName("movie_mobile_push")
    var movieMobilePush: Boolean = false,
    @SerialName("live_mobile_push")
    var liveMobilePush: Boolean = false,
    @Transient
    var isLoading: Boolean = false,
    @Transient
    var isFollowing: Boolean = false,
    @Transient
    var isMe: Boolean = false
) : Parcelable
