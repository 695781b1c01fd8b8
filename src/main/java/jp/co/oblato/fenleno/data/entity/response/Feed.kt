/*
 * Models one feed entry decoded from JSON, with display_datetime turned into a Date by
 * DateSerializer. The comment, reply and movie parts are optional and default to null.
 */
package jp.co.oblato.fenleno.data.entity.response

import app.token.DateSerializer
import java.util.Date

@kotlinx.serialization.Serializable
data class Feed(
        @kotlinx.serialization.SerialName("feed_id")
        val feedId: String,
        val title: String,
        @kotlinx.serialization.SerialName("feed_type")
        val feedType: Int,
        @kotlinx.serialization.SerialName("display_user")
        val displayUser: User,
        @kotlinx.serialization.Serializable(with = DateSerializer::class)
        @kotlinx.serialization.SerialName("display_datetime")
        val displayDatetime: Date,
        @kotlinx.serialization.SerialName("movie_comment")
        val movieComment: MovieCommentFeed? = null,
        @kotlinx.serialization.SerialName("movie_comment_reply")
        var movieCommentReply: MovieCommentFeed? = null,
        val movie: Movie? = null
) {
    /**
     * Gives each feed kind its integer code, with COMMENT as 55 and REPLY_COMMENT as 50.
     */
    enum class Type(val value:Int) {
        COMMENT(55),
        REPLY_COMMENT(50)
    }

    /**
     * Equality uses feedId alone, so two Feeds with the same id but a different title or
     * movieCommentReply still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return this.feedId == (other as Feed).feedId
    }

    /**
     * Hashes only feedId, which keeps the hash in line with equals.
     */
    override fun hashCode(): Int {
        return this.feedId.hashCode()
    }
}
