/*
 * Runs as a coroutine body against FollowerUsersViewModel. Without a login it emits an
 * AccountErrorEvent and stops. Otherwise it flags the user as loading, resubmits the list, calls
 * the repository, then clears the flag and submits again.
 */
package ui.profile.followeruser

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.FollowerUser
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel
import kotlinx.coroutines.CoroutineScope

/** Follows or unfollows one user of the follower list. */
class FollowerUsersFollowToggle(
    private val viewModel: FollowerUsersViewModel,
    private val user: FollowerUser,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        if (!account.isLoggedIn()) {
            eventBus.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.FOLLOWER_USERS_FOLLOW))
            return
        }
        // Submitted before the request so that the list shows the loading flag while the call is
        // in flight.
        user.isLoading = true
        submitData()
        if (user.isFollowing) {
            repository.unfollowUser(user.id)
        } else {
            repository.followUser(user.id, null)
        }
        user.isLoading = false
        submitData()
    }
}
