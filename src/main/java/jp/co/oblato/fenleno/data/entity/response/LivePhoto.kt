/*
 * Holds a photo decoded from JSON; a missing id or URL falls back to null.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LivePhoto(
    val id: Int? = null,
    @SerialName("large_photo_url") val thumbnailUrl: String? = null,
)
