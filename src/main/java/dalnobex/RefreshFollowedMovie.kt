/*
 * Asks the live repository again whether the user is followed, stores the answer on the user, then
 * reposts the current movie so observers refresh.
 */
package dalnobex

import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope

public class RefreshFollowedMovie(
    private val viewModel: LiveViewModel,
    private val user: User
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isFollowButtonEnabled.postValue(false)
        val isFollowed = viewModel.liveRepository.isFollowingUser(user.id)
        // The flag is set only when movie holds a value; otherwise null is posted.
        viewModel.movie.postValue(viewModel.movie.value?.also {
            user.isFollowing = isFollowed
        })
        viewModel.isFollowButtonEnabled.postValue(true)
    }
}
