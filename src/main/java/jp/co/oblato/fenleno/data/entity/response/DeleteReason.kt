/*
 * A deletion reason whose label is required, while value defaults to null.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class DeleteReason(
    val value: Int? = null,
    val label: String,
)
