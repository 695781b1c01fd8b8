/*
 * Describes one group comment from a JSON response, with its author and mentioned users.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer
import java.util.Date

/**
 * createdAt is parsed into a Date by DateSerializer. Both user and mentionUsers decode as nested
 * User objects.
 */
@Serializable
data class GroupComment(
    val id: Int,
    val content: String,
    @SerialName("created_at") @Serializable(with = DateSerializer::class) val createdAt: Date,
    @SerialName("reply_count") val replyCount: Int,
    @SerialName("cheer_count") val cheerCount: Int,
    val user: User,
    @SerialName("mention_users") val mentionUsers: List<User>,
)
