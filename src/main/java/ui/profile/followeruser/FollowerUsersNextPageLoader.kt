/*
 * Fetches the follower page at nextPageUrl between LOADING and SUCCESS notifications, then stores
 * the next cursor and appends the results to the existing users.
 */
package ui.profile.followeruser

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import kotlinx.coroutines.CoroutineScope

/** Appends the page at [nextPageUrl]; isLoading tells whether the list is the signed-in user's own. */
class FollowerUsersNextPageLoader(
    private val viewModel: FollowerUsersViewModel,
    private val nextPageUrl: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        FollowerUsersViewModel.onLoadStateChanged(this, LoadState.LOADING)
        val response = repository.getFollowersOf(nextPageUrl, isLoading.value == true)
        nextCursor = response.next
        // Appends rather than replaces, so rows from earlier pages remain; FollowerUsersRefresher
        // is what clears them.
        users.addAll(response.results)
        FollowerUsersViewModel.onLoadStateChanged(this, LoadState.SUCCESS)
    }
}
