/*
 * Decodes a compact group record with three image URL sizes from a response, mapping snake_case
 * keys onto properties.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so any missing key fails decoding.
 */
@Serializable
data class CompactGroup(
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
)
