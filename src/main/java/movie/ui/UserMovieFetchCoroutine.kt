/*
 * Suspending check, used by LoadMovieCoroutine, that returns whether the playback repository
 * reports the given user as blocked.
 */
package movie.ui

import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.movie.MovieItemViewModel

internal class UserMovieFetchCoroutine(
    private val viewModel: MovieItemViewModel,
    private val user: User
) {

    suspend operator fun invoke(): Boolean {
        return viewModel.playbackRepository.isBlocked(user.id)
    }
}
