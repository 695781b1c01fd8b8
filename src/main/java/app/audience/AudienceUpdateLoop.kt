package app.audience

import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs for the view model's life. The first cheer of a burst is sent at once and sets micMuted
 * (AudienceGestureListener); the cheers tapped after it are counted in retryCount and sent here as
 * one reaction each second. A second with no cheers releases micMuted.
 */
class AudienceUpdateLoop(private val model: AudienceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(1_000L)
            val count = model.retryCount
            if (count > 0) {
                model.retryCount = 0
                model.sendReaction(count)
            } else {
                model.micMuted = false
            }
        }
    }
}
