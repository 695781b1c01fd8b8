/*
 * Stops the service by first emitting a FinishEvent on its event bus, then calling stopSelf.
 */
package app.agora

import app.event2.FinishEvent
import jp.co.oblato.fenleno.live.service.AgoraService

/**
 * AgoraService の停止処理。
 */
class AgoraServiceStopper(private val service: AgoraService) {

    suspend fun stop() {
        service.eventBus.emitEvent(FinishEvent())
        service.stopSelf()
    }
}
