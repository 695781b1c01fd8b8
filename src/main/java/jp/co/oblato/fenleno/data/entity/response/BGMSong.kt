/*
 * Decodes one background-music entry from JSON, mapping audio_url to url and image_url to
 * imageUrl.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class BGMSong(
    val id: Int,
    val title: String,
    val subtitle: String,
    @SerialName("audio_url") val url: String,
    @SerialName("image_url") val imageUrl: String
)
