/*
 * Serializable live event that reads the match id from "live_match_id" and extended live data from
 * "live".
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchStartedEvent(
    @SerialName("live_match_id")
    val liveMatchId: Int,
    @SerialName("live")
    val live: ExtendedLive
) : LiveEvent()
