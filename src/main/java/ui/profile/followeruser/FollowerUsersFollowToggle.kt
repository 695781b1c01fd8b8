package ui.profile.followeruser

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.FollowerUser
import jp.co.oblato.fenleno.profile.followeruser.FollowerUsersViewModel

internal suspend fun FollowerUsersViewModel.toggleFollow(commitFollowState: FollowerUser) {
    // A logged-out user gets an account error event and no request; the item's state is left
    // untouched.
    if (!accountManager.isLoggedIn()) {
        eventBus.emit(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.FOLLOWER_USERS_FOLLOW,
            )
        )
        return
    }
    // isLoading brackets the request; if the call throws, the flag stays true.
    commitFollowState.isLoading = true
    onFollowStateChanged()
    if (commitFollowState.isFollowing) {
        repository.unfollowUser(commitFollowState.id)
    } else {
        repository.followUser(commitFollowState.id, null)
    }
    commitFollowState.isLoading = false
    onFollowStateChanged()
}
