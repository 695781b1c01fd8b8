/*
 * JSON response carrying the URL to open and a reassignable session key.
 */
package jp.co.oblato.fenleno.data.entity.twitterauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwitterAuthInfo(
    @SerialName("auth_url") val authUrl: String,
    @SerialName("session_key") var sessionKey: String
)
