/*
 * Coroutine action that appends one further page: it marks LOADING, fetches the given URL,
 * replaces the stored cursor with the response's next value and adds the results without clearing.
 */
package app.badges2

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.badge.BadgesViewModel

class LoadNextBadgesAction(private val model: BadgesViewModel, private val nextPageUrl: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        BadgesViewModel.updateLoadState(model, LoadState.LOADING)
        // If this call throws, the existing badges are kept and the state stays LOADING.
        val response = model.repository.userApi.getNextBadges(nextPageUrl)
        model.nextCursor = response.next
        model.badges.addAll(response.results)
        BadgesViewModel.updateLoadState(model, LoadState.SUCCESS)
    }
}
