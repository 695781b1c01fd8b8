/*
 * Decoded signup reply pairing the access_token string with a PrivateUser, and neither field has a
 * default.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignupResponse(
    @SerialName("access_token") val accessToken: String,
    val user: PrivateUser,
)
