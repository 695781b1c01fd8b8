/*
 * Serializable response body whose only field is an integer id.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class StartSingResponse(
    val id: Int
)
