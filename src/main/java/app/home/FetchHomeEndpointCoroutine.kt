/*
 * Loads movies from a home endpoint's URL through the movie detail repository and returns only the
 * results.
 */
package app.home

import jp.co.oblato.fenleno.data.entity.response.ConfigDataHomeEndpoint
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel

internal suspend fun RecommendedMoviesViewModel.fetchHomeEndpoint(endpoint: ConfigDataHomeEndpoint) =
    movieDetailRepository.fetchMoviesByUri(endpoint.url).results
