/*
 * Open serializable base class holding the event_type field that both LiveEventCounter and
 * LiveEventNotification inherit.
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class LiveEvent {
    @SerialName("event_type")
    var eventType: String = ""
}
