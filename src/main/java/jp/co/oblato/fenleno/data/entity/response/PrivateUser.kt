/*
 * Decodes a user's id and active flag, read from the is_active key.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrivateUser(
    val id: Int,
    @SerialName("is_active")
    val isActive: Boolean
)
