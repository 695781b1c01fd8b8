/*
 * Serializable response body whose single field is the token string.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    val token: String,
)
