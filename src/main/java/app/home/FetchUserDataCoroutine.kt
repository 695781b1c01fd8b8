/*
 * Returns the home banners fetched from the recommended movies repository.
 */
package app.home

import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel

internal suspend fun RecommendedMoviesViewModel.fetchUserData() =
    recommendedMoviesRepository.getHomeBanners()
