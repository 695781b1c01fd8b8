/*
 * Serializable holder of a Float remaining time, stored under the serial name "remaining_time".
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtendedLive(
    @SerialName("remaining_time")
    val remainingTime: Float,
)
