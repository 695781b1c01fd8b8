/*
 * Audience lyrics start event that pairs a start time with a progress value, under snake_case
 * serial names.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudienceLyricsStartEvent(@SerialName("start_at") var startAt: Long, @SerialName("progress") val progress: Long) : LiveEvent() {
    init {
        eventType = "audience_lyrics_start"
    }

    /**
     * Builds the string by hand, naming only startAt and progress, in that order.
     */
    override fun toString(): String {
        return "AudienceLyricsStartEvent(startAt=" + startAt + ", " +
                "progress=" + progress + ")"
    }
}
