/*
 * Follows or unfollows a user from a live screen. When no one is logged in, it emits a
 * NOT_LOGGED_IN event tagged LIVE_FOLLOW and returns without touching commentEvent. Otherwise it
 * chooses the action from the isFollowing flag captured at construction.
 */
package app.lornemex

import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import kotlinx.coroutines.CoroutineScope

class ToggleLiveFollow(
    private val viewModel: LorneMexViewModel,
    private val isFollowing: Boolean,
    private val userId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.account.isLoggedIn()) {
            viewModel.eventBus.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.LIVE_FOLLOW))
            return
        }

        // commentEvent goes false before the request and true after it returns, so observers can
        // tell the change is in progress; a throwing request leaves it false.
        viewModel.commentEvent.value = false
        if (isFollowing) {
            viewModel.commentRepository.unfollowUser(userId)
        } else {
            viewModel.commentRepository.followUser(userId, null)
        }
        viewModel.commentEvent.value = true
    }
}
