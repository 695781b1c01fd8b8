/*
 * Deserializes an object whose required results field holds EventRanking entries.
 */
package jp.co.oblato.fenleno.data.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class GetEventRankingResponse(
    val results: List<EventRanking>,
)
