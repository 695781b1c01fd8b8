package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The broadcaster's song starts at startAt (NTP time) from progress (ms); a tempo change may move
 * startAt.
 */
@Serializable
data class StartPlaybackEvent(
    @SerialName("start_at") var startAt: Long,
    @SerialName("progress") val progress: Long,
) : LiveEvent() {
    init {
        eventType = "start_playback"
    }
}
