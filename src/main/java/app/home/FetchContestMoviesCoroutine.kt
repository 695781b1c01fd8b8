/*
 * Returns the results of fetching CONTEST-segment lives from the view model's user repository.
 */
package app.home

import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel

internal suspend fun fetchContestMovies(viewModel: RecommendedMoviesViewModel) =
    viewModel.userRepository.fetchLives(LiveSegment.CONTEST).results
