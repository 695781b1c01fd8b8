/*
 * Serializable live event carrying a message and an ExtendedLive payload; eventType is left as
 * LiveEvent sets it.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.Serializable

@Serializable
data class ExtendedEvent(
    val message: String,
    val live: ExtendedLive,
): LiveEvent()
