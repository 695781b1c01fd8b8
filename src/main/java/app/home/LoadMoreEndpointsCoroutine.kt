/*
 * Fetches the next batch of up to five home endpoints in parallel and appends them as sections.
 * The view model's nextPage marks the first unfetched endpoint, and the footer stays visible while
 * endpoints remain.
 */
package app.home

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.ConfigDataHomeEndpoint
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class LoadMoreEndpointsCoroutine(
    private val viewModel: RecommendedMoviesViewModel,
    private val endpoints: List<ConfigDataHomeEndpoint>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val n = viewModel.nextPage
        // For example, with 12 endpoints and nextPage at 10, this fetches two endpoints, nextPage
        // becomes 12 and footerVisible becomes false; nextPage must not exceed endpoints.size.
        val endpointsToFetch = endpoints.subList(n, min(n + 5, endpoints.size))
        val homeMovies = endpointsToFetch
            .map { endpoint ->
                scope.async { viewModel.fetchHomeEndpoint(endpoint) }
            }.let { deferreds ->
                endpointsToFetch.zip(deferreds) { endpoint, deferred ->
                    HomeMovie(endpoint.title, endpoint.deeplinkWithTitle, deferred.await())
                }
            }
        viewModel.nextPage += homeMovies.size

        val uiStateValue = viewModel.uiState.value
        // With no current state the fetched sections are dropped, even though nextPage has already
        // advanced.
        if (uiStateValue != null) {
            viewModel.uiState.value = uiStateValue.copy(
                sections = uiStateValue.sections + homeMovies,
                loadState = LoadState.SUCCESS,
                footerVisible = viewModel.nextPage < endpoints.size
            )
        }
    }
}
