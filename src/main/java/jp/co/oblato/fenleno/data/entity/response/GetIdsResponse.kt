/*
 * Deserializes an object whose required results field holds integers.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class GetIdsResponse(
    val results: List<Int>,
)
