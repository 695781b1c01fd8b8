/*
 * Holds a user's profile decoded from a JSON object with snake_case keys, and can pass between
 * Android components as a Parcelable. isFollowing and isMe have no JSON source, so after decoding
 * they stay false until the caller sets them.
 */
package jp.co.oblato.fenleno.data.entity.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only followersCount, isFollowing and isMe are mutable; every other field stays as decoded.
 */
@Parcelize
@Serializable
data class UserDetail(
  @SerialName("id")
  val id: Int,
  @SerialName("username")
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
  @SerialName("screen_name")
  val screenName: String,
  @kotlinx.serialization.Transient
  var isFollowing: Boolean = false,
  @kotlinx.serialization.Transient
  var isMe: Boolean = false
) : Parcelable {
  /**
   * Copies the shared fields into a User and drops both counts, reportUrl, isVipUser and
   * screenName. uid has no source here and is passed as a fixed empty string.
   */
  fun toUser(): User {
    return User(
      id = this.id,
      username = this.username,
      largePhotoUrl = this.largePhotoUrl,
      mediumPhotoUrl = this.mediumPhotoUrl,
      smallPhotoUrl = this.smallPhotoUrl,
      isOfficialUser = this.isOfficialUser,
      isLiveAvailableUser = this.isLiveAvailableUser,
      uid = "",
      isFollowing = this.isFollowing,
      isMe = this.isMe
    )
  }
}
