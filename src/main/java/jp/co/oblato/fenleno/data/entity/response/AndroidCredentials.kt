/*
 * Decodes a response whose google_oauth2 key maps onto the googleOauth2 property.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AndroidCredentials(
  @SerialName("google_oauth2")
  val googleOauth2: GoogleOauth2
)
