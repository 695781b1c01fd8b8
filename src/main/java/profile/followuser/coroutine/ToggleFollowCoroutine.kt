package profile.followuser.coroutine

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.FollowUser
import jp.co.oblato.fenleno.profile.followuser.FollowUsersViewModel

internal suspend fun ToggleFollowCoroutine(viewModel: FollowUsersViewModel, follow: FollowUser) {
    if (!viewModel.account.isLoggedIn) {
        viewModel.eventBus.emit(
            AccountErrorEvent(
                AccountErrorType.NOT_LOGGED_IN,
                LoginRequiredAction.FOLLOW_USERS_FOLLOW
            )
        )
        return
    }
    // The row's loading flag is shown before the request and cleared after it, with a resubmit on
    // each side.
    follow.loading = true
    viewModel.submitData()
    if (!follow.isFollowing) {
        viewModel.repository.followUser(follow.id, null)
        follow.loading = false
        viewModel.submitData()
        return
    }
    viewModel.repository.unfollowUser(follow.id)
    follow.loading = false
    if (viewModel.isLoading.value == true) {
        // Rewinding nextCursor to the current pageToken makes loadMore fetch the current page
        // again instead of the next one.
        viewModel.nextCursor = viewModel.pageToken
        viewModel.loadMore()
    } else {
        viewModel.submitData()
    }
}
