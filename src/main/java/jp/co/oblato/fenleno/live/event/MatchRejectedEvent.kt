/*
 * Serializable LiveEvent subtype holding just the match id, mapped to JSON key live_match_id.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchRejectedEvent(
    @SerialName("live_match_id")
    val liveMatchId: Int
) : LiveEvent()
