/*
 * Response carrying a single required integer, decoded from the count key.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class GetCountResponse(
    val count: Int,
)
