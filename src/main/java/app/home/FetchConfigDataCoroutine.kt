/*
 * Fetches the config data through the view model's repository and returns only its home endpoint
 * list.
 */
package app.home

import jp.co.oblato.fenleno.data.entity.response.ConfigDataHomeEndpoint
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel

internal suspend fun fetchConfigData(viewModel : RecommendedMoviesViewModel): List<ConfigDataHomeEndpoint> {
    return viewModel.recommendedMoviesRepository.fetchConfigData().homeEndpoints
}
