/*
 * Follows or unfollows the owner of a movie. The user must be logged in; otherwise a NOT_LOGGED_IN
 * event tagged MOVIE_FOLLOW is emitted and nothing else runs. viewerCount is set false before the
 * repository call and true after it returns.
 */
package app.lornemex

import kotlinx.coroutines.CoroutineScope

import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.LorneMexDetail
import jp.co.oblato.fenleno.lornemex.LorneMexViewModel
import app.event2.AccountErrorEvent
import app.event2.AccountErrorType

class ToggleMovieFollow(
    private val viewModel: LorneMexViewModel,
    private val movie: LorneMexDetail,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.account.isLoggedIn()) {
            viewModel.eventBus.emitEvent(AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.MOVIE_FOLLOW))
            return
        }

        viewModel.viewerCount.value = false
        // Unlike the live variant, the follow state is read from the movie's owner when the call
        // runs, not from a constructor flag.
        if (movie.owner.isFollowing) {
            viewModel.commentRepository.unfollowUser(movie.owner.id)
        } else {
            viewModel.commentRepository.followUser(movie.owner.id, null)
        }
        viewModel.viewerCount.value = true
    }
}
