/*
 * Serializable live entry holding an id and the text read from JSON key category_text.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastingLive(
    val id: Int,
    @SerialName("category_text")
    val categoryText: String,
)
