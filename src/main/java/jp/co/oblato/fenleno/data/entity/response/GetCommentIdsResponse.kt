/*
 * Wraps the integer comment IDs read from the comment_ids key.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetCommentIdsResponse(
    @SerialName("comment_ids") val commentIds: List<Int>,
)
