/*
 * Holds a group's profile decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties through SerialName; every field is required and non-null, so a missing key
 * fails decoding.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupDetail(
    val id: Int,
    val name: String,
    @SerialName("screen_name")
    val screenName: String,
    @SerialName("large_image_url")
    val largeImageUrl: String,
    @SerialName("medium_image_url")
    val mediumImageUrl: String,
    @SerialName("small_image_url")
    val smallImageUrl: String,
    val description: String,
    @SerialName("is_public")
    val isPublic: Boolean,
    @SerialName("is_live_limited")
    val isLiveLimited: Boolean,
)
