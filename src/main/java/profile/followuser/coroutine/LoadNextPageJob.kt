/*
 * Clears and reloads the follow users list. It saves the given notification settings for logged-in
 * users, fetches the page for the current filter, then stores the total count, next cursor and
 * results in the view model.
 */
package profile.followuser.coroutine

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel

class LoadNextPageJob(
    private val viewModel: FollowUsersViewModel,
    private val settings: AccessLevel,
) {
    suspend fun invoke() {
        // The list is emptied and the state set to LOADING first, so the scroll listener makes no
        // further page requests meanwhile. This method leaves the state at LOADING if a later call
        // throws.
        viewModel.users.clear()
        FollowUsersViewModel.onLoadStateChanged(viewModel, LoadState.LOADING)
        val repository = viewModel.repository
        val movie = this.settings.movie
        val live = this.settings.live
        // Settings are only sent to the server for logged-in users
        if (repository.account.isLoggedIn()) {
            val request = AccountApiClient.UpdateNotificationSettingsRequest(movie, live)
            repository.accountApi.updateNotificationSettings(request)
        }
        val response =
            viewModel.repository.getFollowUsers(
                viewModel.page,
                viewModel.filter.value,
            )
        viewModel.totalCount.value = response.count
        viewModel.nextCursor = response.next
        viewModel.users.addAll(response.results)
        FollowUsersViewModel.onLoadStateChanged(viewModel, LoadState.SUCCESS)
        // followEvent gets Unit last, after the list and the load state are final.
        viewModel.followEvent.value = Unit
    }
}
