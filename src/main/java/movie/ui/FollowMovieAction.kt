/*
 * Follows or unfollows a movie's owner when the account is logged in; otherwise it emits a
 * not-logged-in account error tagged with the follow action. It is a suspend function object
 * taking a CoroutineScope, so it can be launched directly, and both invoke forms run the same
 * logic.
 */
package movie.ui

import app.event2.AccountErrorEvent
import app.event2.AccountErrorType
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.data.entity.response.PlaybackMovie
import jp.co.oblato.fenleno.movie.MovieItemViewModel

internal class FollowMovieAction(private val model: MovieItemViewModel, private val movie: PlaybackMovie) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java caller launches. */
    constructor(model: MovieItemViewModel, movie: PlaybackMovie, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(model, movie)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    suspend operator fun invoke() {
        if (model.account.isLoggedIn()) {
            // Set false before the repository call and true after it; if the call throws, it stays
            // false.
            model.volumeState.value = false
            // A null following state counts as not following, so a follow request is sent.
            val isFollowing = model.followingState.value == true
            val userId = movie.owner.id
            if (isFollowing) {
                model.playbackRepository.unfollowUser(userId)
            } else {
                model.playbackRepository.followUser(userId, null)
            }
            model.volumeState.value = true
        } else {
            // No repository call is made on this path.
            val event = AccountErrorEvent(AccountErrorType.NOT_LOGGED_IN, LoginRequiredAction.MOVIE_FOLLOW)
            model.eventBus.emitEvent(event)
        }
    }
}
