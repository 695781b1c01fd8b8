/*
 * Holds one movie comment decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * properties; giftId and parentId become null when their keys are absent.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MovieComment(
    val id: Int,
    @SerialName("event_type") val eventType: String,
    val content: String,
    @SerialName("gift_id") val giftId: Int? = null,
    @SerialName("elapsed_msec") val elapsedMsec: Long,
    val user: UserDetail,
    @SerialName("parent_id") val parentId: Int? = null,
    @Transient var replyComments: List<MovieComment>? = null,
    @Transient var expanded: Boolean = false,
) {
    enum class Type(val value: String) {
        COMMENT("comment"),
        CHEER("cheer"),
        GIFT("gift"),
    }
}
