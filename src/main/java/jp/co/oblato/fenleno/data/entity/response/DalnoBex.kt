/*
 * Decoded JSON response carrying the owner, viewer and cheer counts, gift point amount, gift
 * sender ranking and setlists.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field but the gift sender ranking must be present in the JSON; a missing ranking decodes
 * to null.
 */
@Serializable
data class DalnoBex(
    val owner: UserDetail,
    @SerialName("viewer_count")
    val viewerCount: Int,
    @SerialName("cheer_count")
    val cheerCount: Int,
    @SerialName("gift_point_amount")
    val brireToAmount: Int,
    @SerialName("gift_sender_ranking")
    val giftSenderRanking: List<RankingUser>? = null,
    val setlists: List<Setlist>,
)
