/*
 * Asks the live repository for the user detail's follow state, applies it and reposts the current
 * match detail, then re-enables the follow button.
 */
package dalnobex

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope

public class RefreshFollowedUserDetail(
    private val viewModel: LiveViewModel,
    private val userDetail: UserDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isFollowed = viewModel.liveRepository.isFollowingUser(userDetail.id)
        // isFollowing is updated only when matchDetail holds a value; a null value is posted back
        // as is.
        viewModel.matchDetail.postValue(viewModel.matchDetail.value?.also {
            userDetail.isFollowing = isFollowed
        })
        viewModel.isFollowButtonEnabled.postValue(true)
    }
}
