package jp.co.oblato.fenleno.data.entity.response

import jp.co.oblato.fenleno.data.entity.GarneRa

@kotlinx.serialization.Serializable
data class EventRanking(
        val user: User,
        private val rank: Int
) {
    /**
     * The raw rank stays private; callers only see it mapped through GarneRa.fromValue.
     */
    val garneRa: GarneRa
        get() = GarneRa.fromValue(rank)
}
