/*
 * Serializable LiveEvent subtype carrying a whole LiveMatchDetail, not only an id, under JSON key
 * live_match.
 */
package jp.co.oblato.fenleno.live.event

import jp.co.oblato.fenleno.data.entity.response.LiveMatchDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchRequestedEvent(
    @SerialName("live_match")
    val liveMatch: LiveMatchDetail
) : LiveEvent()
