/*
 * Coroutine action that reloads a BadgesViewModel from the first page: it clears the list, marks
 * LOADING, fetches the user's badges, stores the next cursor, appends the results and marks
 * SUCCESS.
 */
package app.badges2

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.badge.BadgesViewModel

class LoadFirstBadgesAction(private val model: BadgesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        model.badges.clear()
        BadgesViewModel.updateLoadState(model, LoadState.LOADING)
        // If this call throws, nothing here catches it, so the list stays cleared and the state
        // stays LOADING.
        val response = model.repository.userApi.getBadges(model.userId)
        model.nextCursor = response.next
        model.badges.addAll(response.results)
        BadgesViewModel.updateLoadState(model, LoadState.SUCCESS)
    }
}
