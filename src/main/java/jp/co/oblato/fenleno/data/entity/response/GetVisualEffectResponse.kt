/*
 * Holds one beauty setting, decoded from JSON as a string.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class GetVisualEffectResponse(
    val beauty: String,
)
