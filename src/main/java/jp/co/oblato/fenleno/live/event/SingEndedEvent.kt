/*
 * Live event with no payload whose init block sets the inherited eventType to "sing_ended".
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.Serializable

@Serializable
class SingEndedEvent : LiveEvent() {
    init {
        eventType = "sing_ended"
    }
}
