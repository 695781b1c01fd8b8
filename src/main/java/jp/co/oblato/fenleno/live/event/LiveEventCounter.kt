package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * LiveEventCounter -> LiveEvent
 * @property viewerCount Int
 */
@Serializable
data class LiveEventCounter(@SerialName("viewer_count") val viewerCount: Int) : LiveEvent()
