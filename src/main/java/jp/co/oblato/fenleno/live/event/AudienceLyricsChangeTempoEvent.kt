/*
 * Audience lyrics event that carries a new tempo and an optional start time.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudienceLyricsChangeTempoEvent(@SerialName("tempo") val tempo: Float, @SerialName("start_at") val startAt: Long? = null) : LiveEvent() {
    init {
        eventType = "audience_lyrics_change_tempo"
    }
}
