/*
 * Returns the results of fetchLives called with a null segment.
 */
package app.home

import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel

internal suspend fun fetchLatestMovies(viewModel: RecommendedMoviesViewModel) =
    viewModel.userRepository.fetchLives(null).results
