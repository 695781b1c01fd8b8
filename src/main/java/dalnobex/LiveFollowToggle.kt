/*
 * Follows or unfollows a target user from the live screen, depending on the isFollowed flag
 * captured at construction. A logged-out user instead gets a NOT_LOGGED_IN account error event
 * tagged LIVE_FOLLOW, and no repository call is made.
 */
package dalnobex

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope

public class LiveFollowToggle(
    private val viewModel: LiveViewModel,
    private val isFollowed: Boolean,
    private val followTargetId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.accountRepository.isLoggedIn) {
            viewModel.eventBus.emitEvent(
                AccountErrorEvent(
                    AccountErrorType.NOT_LOGGED_IN,
                    LoginRequiredAction.LIVE_FOLLOW
                )
            )
            return
        }
        // The follow button stays disabled while the repository call runs and is re-enabled once
        // it returns.
        viewModel.isFollowButtonEnabled.value = false
        if (isFollowed) {
            viewModel.liveRepository.unfollowUser(followTargetId)
        } else {
            viewModel.liveRepository.followUser(followTargetId, null)
        }
        viewModel.isFollowButtonEnabled.value = true
    }
}
