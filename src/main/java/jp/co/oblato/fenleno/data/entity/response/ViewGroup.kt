/*
 * Models a group decoded from a serialized response: its identity, three sizes of image URL, user
 * and movie counts, an optional live broadcast and a nested ViewGroupMe value.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys to these properties, and broadcastingLive is the only
 * property that accepts null.
 */
@Serializable
data class ViewGroup(
    val id: Int,
    val name: String,
    @SerialName(value = "screen_name") val screenName: String,
    @SerialName(value = "large_image_url") val largeImageUrl: String,
    @SerialName(value = "medium_image_url") val mediumImageUrl: String,
    @SerialName(value = "small_image_url") val smallImageUrl: String,
    @SerialName(value = "users_count") val usersCount: Int,
    @SerialName(value = "user_movies_count") val userMoviesCount: Int,
    val description: String,
    @SerialName(value = "broadcasting_live") val broadcastingLive: BroadcastingLive?,
    val me: ViewGroupMe,
)
