/*
 * Decodes a badge from JSON; image_url may be null but, lacking a default, must still be present.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrivateBadge(
    val id: Int,
    val name: String,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("is_public")
    val isPublic: Boolean
)
