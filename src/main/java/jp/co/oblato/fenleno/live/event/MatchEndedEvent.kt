/*
 * Serializable LiveEvent subtype with one field, the match id, read from JSON key live_match_id.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchEndedEvent(
    @SerialName("live_match_id")
    val liveMatchId: Int
) : LiveEvent()
