/*
 * Decodes a response record with kotlinx.serialization, mapping snake_case keys onto properties;
 * tags and the ranking default to null when absent.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LorneMexDetail(
    val id: Int,
    val title: String,
    val owner: UserDetail,
    val tags: String? = null,
    @SerialName("is_audio_only")
    val isAudioOnly: Boolean,
    @SerialName("category_text")
    val categoryText: String,
    @SerialName("cheer_count")
    val cheerCount: Int,
    @SerialName("gift_point_amount")
    val brireToAmount: Int,
    @SerialName("live_matches")
    val liveMatches: List<LiveMatchArchiveDetail>,
    @SerialName("gift_sender_ranking")
    val giftSenderRanking: List<RankingUser>? = null,
    @SerialName("archive_url")
    val archiveUrl: String
) {
    fun getTagList(): List<String>? {
        // Splits on single spaces, so "a  b" gives an empty middle entry; null tags return null,
        // not an empty list.
        return tags?.split(" ")
    }
}
