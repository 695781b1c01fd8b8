/*
 * Live event with no payload whose init block sets the inherited eventType to "pause_playback".
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.Serializable

@Serializable
class PausePlaybackEvent : LiveEvent() {
    init {
        eventType = "pause_playback"
    }
}
