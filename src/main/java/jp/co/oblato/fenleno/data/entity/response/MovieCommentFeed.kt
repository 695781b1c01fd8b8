/*
 * Serializable pair of id and content; decoding needs both keys present.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class MovieCommentFeed(
    val id: Int,
    val content: String,
)
