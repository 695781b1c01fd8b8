/*
 * Maps a login reply's JSON, reading snake_case keys; each field is optional and left null when
 * its key is missing.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TwitterLoginResponse(
    @SerialName("partial_token") val partialToken: String? = null,
    @SerialName("access_token") val accessToken: String? = null,
    val user: PrivateUser? = null,
)
