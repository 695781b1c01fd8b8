/*
 * Serializable banner with display text, a url and an image path read from the JSON key
 * image_path.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    val text: String,
    val url: String,
    @SerialName("image_path")
    val imagePath: String,
)
