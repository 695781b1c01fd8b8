/*
 * Decodes one feed entry from JSON, parsing its display time through DateSerializer and exposing
 * the raw feed_type integer only as a Type enum. Equality and hashing use feedId alone, so two
 * entries with the same id match even when other fields differ.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.token.DateSerializer
import java.util.Date

@Serializable
data class GroupFeed(
    @SerialName("feed_id")
    val feedId: String,
    val title: String?,
    @SerialName("display_datetime")
    @Serializable(with = DateSerializer::class)
    val displayDatetime: Date,
    @SerialName("display_user")
    val displayUser: User? = null,
    val movie: Movie? = null,
    val live: Live? = null,
    @SerialName("feed_type")
    private val feedType: Int,
) {

    /**
     * Worked out again on each access; an unmatched feedType such as 30 yields UNKNOWN.
     */
    val type: Type
        get() = Type.fromValue(feedType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != GroupFeed::class.java) return false
        return feedId == (other as GroupFeed).feedId
    }

    /**
     * Hashes the same single key that equals compares, so the two stay consistent.
     */
    override fun hashCode(): Int {
        return feedId.hashCode()
    }

    enum class Type(val value: Int) {
        MOVIE(10),
        LIVE(20),
        // fallback when the feed type matches no known value
        UNKNOWN(-1);

        companion object {
            fun fromValue(value: Int) = values().find { it.value == value } ?: UNKNOWN
        }
    }
}
