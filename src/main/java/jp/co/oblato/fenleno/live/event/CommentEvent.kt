/*
 * Live event for a posted comment; unlike cheers, both the message text and the posting viewer's
 * details are required.
 */
package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentEvent(
    @SerialName("message")
    val message: String,
    /**
     * コメントを投稿した視聴者
     */
    @SerialName("user")
    val user: UserDetail
) : LiveEvent()
