package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType

suspend fun toggleLiveFollow(viewModel: LorneMexViewModel, isFollowing: Boolean, userId: Int) {
    if (!viewModel.account.isLoggedIn()) {
        viewModel.eventBus.emit(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.LIVE_FOLLOW))
        return
    }

    // commentEvent is false while the request runs and returns to true only if the call completes
    // without throwing.
    viewModel.commentEvent.value = false
    if (isFollowing) {
        viewModel.commentRepository.unfollowUser(userId)
    } else {
        viewModel.commentRepository.followUser(userId, null)
    }
    viewModel.commentEvent.value = true
}
