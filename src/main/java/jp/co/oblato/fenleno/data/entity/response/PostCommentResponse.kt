/*
 * Serializable response holding a single integer id, decoded through kotlinx.serialization.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class PostCommentResponse(
    val id: Int
)
