/*
 * Runs as a coroutine body that posts a cheer with the given count for one live through the
 * repository's API client. It catches no errors, so failures reach the launching coroutine.
 */
package app.audience

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.live.audience.AudienceViewModel
import kotlinx.coroutines.CoroutineScope

class PostCheerAction(private val model: AudienceViewModel, private val liveId: Int, private val cheerCount: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.liveRepository
        val request = LiveApiClient.PostCheerRequest(cheerCount)
        repository.liveApiClient.postCheer(liveId, request)
    }
}
