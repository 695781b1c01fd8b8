/*
 * Serializable wrapper for one integer read from the JSON key cheer_count.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheerCountResponse(
    @SerialName("cheer_count") val cheerCount: Int
)
