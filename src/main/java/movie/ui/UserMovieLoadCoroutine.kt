/*
 * Suspending check, used by LoadMovieCoroutine, that returns whether the playback repository
 * reports the given user as followed.
 */
package movie.ui

import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.movie.MovieItemViewModel

internal class UserMovieLoadCoroutine(
    private val viewModel: MovieItemViewModel,
    private val user: User
) {

    suspend operator fun invoke(): Boolean {
        return viewModel.playbackRepository.isFollowingUser(user.id)
    }
}
