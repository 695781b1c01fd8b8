/*
 * Describes a group as decoded from a JSON response, with snake_case keys mapped to camelCase
 * properties through @SerialName.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails when any of these keys is absent or
 * null.
 */
@Serializable
data class Group(
    val id: Int,
    val name: String,
    @SerialName("screen_name") val screenName: String,
    @SerialName("large_image_url") val largeImageUrl: String,
    @SerialName("medium_image_url") val mediumImageUrl: String,
    @SerialName("small_image_url") val smallImageUrl: String,
    @SerialName("users_count") val usersCount: Int,
    @SerialName("user_movies_count") val userMoviesCount: Int,
)
