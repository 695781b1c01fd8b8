/*
 * Follows or unfollows the user detail according to its current isFollowing flag, after a login
 * check. A logged-out user gets a NOT_LOGGED_IN account error event tagged LIVE_FOLLOW, and no
 * repository call is made.
 */
package dalnobex

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope

public class UserFollowToggle(
    private val viewModel: LiveViewModel,
    private val userDetail: UserDetail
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
        // isLoading is set false before the repository call and true after it; the isFollowing
        // flag on userDetail is not changed here.
        viewModel.isLoading.value = false
        if (userDetail.isFollowing) {
            viewModel.liveRepository.unfollowUser(userDetail.id)
        } else {
            viewModel.liveRepository.followUser(userDetail.id, null)
        }
        viewModel.isLoading.value = true
    }
}
