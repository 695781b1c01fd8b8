/*
 * Deserializes an object with one required integer field named id.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class GetIdResponse(
    val id: Int,
)
