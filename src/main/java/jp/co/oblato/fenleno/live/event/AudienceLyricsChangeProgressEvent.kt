/*
 * Audience lyrics event with a change time, a progress and a tempo, serialized under snake_case
 * keys.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudienceLyricsChangeProgressEvent(@SerialName("change_at") var changeAt: Long, @SerialName("progress") val progress: Long, @SerialName("tempo") val tempo: Float) : LiveEvent() {
    init {
        // The type tag is set in init, so callers never pass it.
        eventType = "audience_lyrics_change_progress"
    }
}
