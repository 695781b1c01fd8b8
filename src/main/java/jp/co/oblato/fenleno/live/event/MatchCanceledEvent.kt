/*
 * Serializable LiveEvent subtype whose only field, the match id, maps to JSON key live_match_id.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchCanceledEvent(
    @SerialName("live_match_id")
    val liveMatchId: Int
) : LiveEvent()
