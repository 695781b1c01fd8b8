package app.home

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.response.ConfigDataHomeEndpoint
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import kotlin.math.min
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal fun RecommendedMoviesViewModel.loadMoreEndpoints(
    endpoints: List<ConfigDataHomeEndpoint>
) = viewModelScope.launch {
    val n = nextPage
    // Takes at most five endpoints from nextPage; with 12 endpoints and nextPage 10, only 10 and
    // 11.
    val endpointsToFetch = endpoints.subList(n, min(n + 5, endpoints.size))
    // Every request starts before any await, so they run concurrently, and results keep endpoint
    // order.
    val homeMovies = endpointsToFetch
        .map { endpoint ->
            async { fetchHomeEndpoint(endpoint) }
        }.let { deferreds ->
            endpointsToFetch.zip(deferreds) { endpoint, deferred ->
                HomeMovie(endpoint.title, endpoint.deeplinkWithTitle, deferred.await())
            }
        }
    nextPage += homeMovies.size

    val uiStateValue = uiState.value
    if (uiStateValue != null) {
        uiState.value = uiStateValue.copy(
            sections = homeMovies + uiStateValue.sections,
            loadState = LoadState.SUCCESS,
            footerVisible = nextPage < endpoints.size
        )
    }
}
