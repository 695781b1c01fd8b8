/*
 * Holds the single email string decoded from a serialized response with kotlinx.serialization.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class ValidateEmailResponse(
    val email: String
)
