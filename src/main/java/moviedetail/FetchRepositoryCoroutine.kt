/*
 * A callable wrapper that suspends to return the repository's count of uploaded movies for the
 * given view model.
 */
package moviedetail

import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel

internal class FetchRepositoryCoroutine(
    private val viewModel: MovieDetailViewModel,
) {
    suspend operator fun invoke(): Int {
        return viewModel.movieRepository.countUploadedMovies()
    }
}
