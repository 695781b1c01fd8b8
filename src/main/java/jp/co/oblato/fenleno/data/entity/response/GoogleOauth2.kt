/*
 * Decodes a JSON object whose required server_client_id key becomes serverClientId.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleOauth2(
    @SerialName("server_client_id")
    val serverClientId: String
)
