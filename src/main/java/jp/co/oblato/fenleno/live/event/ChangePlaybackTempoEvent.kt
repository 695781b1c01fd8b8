/*
 * Live event that carries a new float playback tempo and an optional start time under start_at,
 * which is null when the key is absent.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePlaybackTempoEvent(
    /**
     * 変更後のテンポ
     */
    @SerialName("tempo")
    val tempo: Float,
    /**
     * テンポ変更の開始時刻
     */
    @SerialName("start_at")
    val startAt: Long? = null
): LiveEvent() {
    /**
     * Sets the inherited event type tag whenever an instance is built.
     */
    init {
        eventType = "change_playback_tempo"
    }
}
