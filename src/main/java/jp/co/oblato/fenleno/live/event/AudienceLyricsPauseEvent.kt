/*
 * Audience lyrics pause event that holds the progress value; init sets its event type tag.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AudienceLyricsPauseEvent(@SerialName("progress") val progress: Long) : LiveEvent() {
    init {
        eventType = "audience_lyrics_pause"
    }
}
