/*
 * Live event that carries a new integer playback pitch, read from the JSON key pitch.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePlaybackPitchEvent(
    /**
     * 変更後のピッチ
     */
    @SerialName("pitch")
    val pitch: Int
) : LiveEvent() {
    /**
     * Sets the inherited event type tag whenever an instance is built.
     */
    init {
        eventType = "change_playback_pitch"
    }
}
