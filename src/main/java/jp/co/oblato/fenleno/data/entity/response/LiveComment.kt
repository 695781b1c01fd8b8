/*
 * Models one entry of a live comment stream decoded from JSON, with eventType compared against the
 * Type string values.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveComment(
    val id: Int,
    val content: String,
    @SerialName("elapsed_msec") var elapsedMsec: Long,
    @SerialName("event_type") val eventType: String,
    val user: UserDetail? = null,
    @SerialName("gift_id") val giftId: Int? = null,
) {
    enum class Type(val value: String) {
        GIFT("gift"),
        CHEER("cheer"),
        COMMENT("comment"),
        MISSING_COMMENTS("missing_comments"),
    }

    /**
     * Equality and hashCode use id only, so entries with the same id match in sets even when their
     * content or elapsedMsec differ.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other?.javaClass != LiveComment::class.java -> false
            else -> id == (other as LiveComment).id
        }

    override fun hashCode(): Int = id.hashCode()

    fun isMissingComments(): Boolean = eventType == Type.MISSING_COMMENTS.value
}
