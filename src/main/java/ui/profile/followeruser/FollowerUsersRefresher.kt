/*
 * Resets the follower list and reloads the first page for the view model's page and ordering. It
 * updates the total count and next cursor before announcing SUCCESS.
 */
package ui.profile.followeruser

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the first page of the followers in the chosen ordering. */
class FollowerUsersRefresher(private val viewModel: FollowerUsersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // Cleared first so that the fetched page replaces the old rows instead of extending them.
        users.clear()
        FollowerUsersViewModel.onLoadStateChanged(this, LoadState.LOADING)
        val response = repository.getFollowers(page, ordering)
        totalCount.value = response.count
        nextCursor = response.next
        users.addAll(response.results)
        FollowerUsersViewModel.onLoadStateChanged(this, LoadState.SUCCESS)
    }
}
