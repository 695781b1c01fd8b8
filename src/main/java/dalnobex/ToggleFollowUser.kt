/*
 * Checks the block state and follow state of a user detail in two concurrent requests. For a
 * blocked user it signals onFollowClick; otherwise it stores the follow state and reposts the
 * detail.
 */
package dalnobex

import jp.co.oblato.fenleno.data.entity.response.UserDetail
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

public class ToggleFollowUser(
    private val viewModel: LiveViewModel,
    private val userDetail: UserDetail
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both async children start before either is awaited, so the two repository calls run
        // concurrently in the caller's scope.
        val isBlockedDeferred = scope.async(block = FollowUserRequest(viewModel, userDetail))
        val isFollowingDeferred = scope.async(block = UnfollowUserRequest(viewModel, userDetail))
        if (isBlockedDeferred.await()) {
            viewModel.onFollowClick.postValue(Unit)
        } else {
            viewModel.isLoading.postValue(true)
            userDetail.isFollowing = isFollowingDeferred.await()
            viewModel.userDetail.postValue(userDetail)
        }
    }
}
