/*
 * Serializable live event whose init assigns the inherited eventType "duet_prepared".
 */
package jp.co.oblato.fenleno.live.event

import kotlinx.serialization.Serializable

@Serializable
class DuetPreparedEvent: LiveEvent() {
    init {
        super.eventType = "duet_prepared"
    }
}
