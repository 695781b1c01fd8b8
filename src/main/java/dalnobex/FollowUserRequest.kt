/*
 * Suspending block that returns whether the live repository reports the user detail's id as
 * blocked; ToggleFollowUser runs it through async.
 */
package dalnobex

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope

public class FollowUserRequest(
    private val viewModel: LiveViewModel,
    private val userDetail: UserDetail
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = viewModel.liveRepository.isBlocked(userDetail.id)
}
