/*
 * Runs as a coroutine body that sends the viewer's notification choice for a live to the API,
 * sending true as 1 and false as 0.
 */
package app.audience

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import kotlinx.coroutines.CoroutineScope

class JoinNotificationAction(private val model: AudienceViewModel, private val notify: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.liveRepository
        // lastProgress holds the live id that AudienceEventHandler's index 23 wrote into it.
        val liveId = model.lastProgress
        val request = LiveApiClient.ViewerNotificationRequest(if (notify) 1 else 0)
        repository.liveApiClient.joinLiveNotification(liveId, request)
    }
}
