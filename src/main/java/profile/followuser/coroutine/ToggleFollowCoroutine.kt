/*
 * Follows or unfollows one user for FollowUsersViewModel as a suspend function over a
 * CoroutineScope. A logged-out user gets an AccountErrorEvent and nothing else changes. Otherwise
 * the row is marked loading and redrawn, the repository call runs, and the list is refreshed.
 */
package profile.followuser.coroutine

import kotlinx.coroutines.CoroutineScope

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel

class ToggleFollowCoroutine(
    private val viewModel: FollowUsersViewModel,
    private val follow: FollowUser,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (!viewModel.account.isLoggedIn()) {
        viewModel.eventBus.emitEvent(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.FOLLOW_USERS_FOLLOW
            )
        )
        return
    }
    follow.isLoading = true
    viewModel.submitData()
    // A user who is not yet followed is followed, and the list is only redrawn.
    if (!follow.isFollowing) {
        viewModel.repository.followUser(follow.id, null)
        follow.isLoading = false
        viewModel.submitData()
        return
    }
    viewModel.repository.unfollowUser(follow.id)
    follow.isLoading = false
    // After an unfollow, if isLoading is true, nextCursor is reset to pageToken and loadMore runs;
    // otherwise the list is only redrawn.
    if (viewModel.isLoading.value == true) {
        viewModel.nextCursor = viewModel.pageToken
        viewModel.loadMore()
    } else {
        viewModel.submitData()
    }
  }
}
