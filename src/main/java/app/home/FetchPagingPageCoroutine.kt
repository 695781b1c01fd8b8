/*
 * Makes the same request as fetchHomeEndpoint: it loads movies from the endpoint's URL and returns
 * only the results.
 */
package app.home

import jp.co.oblato.fenleno.data.entity.response.ConfigDataHomeEndpoint
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel

internal suspend fun RecommendedMoviesViewModel.fetchPagingPage(pageToFetch: ConfigDataHomeEndpoint) =
    movieDetailRepository.fetchMoviesByUri(pageToFetch.url).results
