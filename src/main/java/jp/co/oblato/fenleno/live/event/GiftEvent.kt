package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.RankingUser
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ギフトが送られた
 */
@Serializable
data class GiftEvent(
    val message: String,
    val user: UserDetail,
    @SerialName("gift_point_amount")
    val brireToAmount: Int,
    @SerialName("gift_id")
    val giftId: Int,
    @SerialName("gift_sender_ranking")
    val giftSenderRanking: List<RankingUser>,
) : LiveEvent()
