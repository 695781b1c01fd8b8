/*
 * Toggles whether the account follows one listed user, and flips that item's Compose state after
 * the repository call returns. A signed-out account gets an account error event instead, and no
 * state changes.
 */
package app.userlist

import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.search.user.UsersViewModel
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType

/**
 * Follow/ Unfollow user
 */
class FollowToggleJob(private val viewModel: UsersViewModel, private val user: UserItem) {
    suspend operator fun invoke() {
        if (!viewModel.accountRepository.isLoggedIn) {
            viewModel.eventBus.emitEvent(
                AccountErrorEvent(
                    AccountErrorType.NOT_LOGGED_IN,
                    LoginRequiredAction.SEARCH_USERS_FOLLOW
                )
            )
            return
        }

        // visibleState is the follow button's enabled flag in UserItem. The button stays disabled
        // until the request returns, so repeated taps do nothing.
        user.visibleState.value = false
        val isFollowing = user.followingState.value
        when {
            isFollowing -> {
                viewModel.userRepository.unfollowUser(user.userId)
                user.followingState.value = false
            }
            else -> {
                viewModel.userRepository.followUser(user.userId, null)
                user.followingState.value = true
            }
        }
        user.visibleState.value = true
    }
}
