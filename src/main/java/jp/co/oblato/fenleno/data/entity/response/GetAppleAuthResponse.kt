/*
 * Response carrying an auth URL and state string; auth_url maps to authUrl.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetAppleAuthResponse(
    @SerialName("auth_url") val authUrl: String,
    val state: String,
)
