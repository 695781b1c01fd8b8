/*
 * Loads the whole home screen at once: user data, contest lives, latest lives and the configured
 * movie list start as parallel async jobs in the given scope, then the first five movies each
 * fetch a page. It sets nextPage and lastUpdatedTime on the view model and publishes one SUCCESS
 * state.
 */
package app.home

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.home.recommendedmovie.RecommendedMoviesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import jp.co.oblato.fenleno.data.entity.response.Banner

internal class LoadSectionsCoroutine(
    private val model: RecommendedMoviesViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = scope.async { model.fetchUserData() }
        val contest = scope.async { fetchContestMovies(model) }
        val latestMovie = scope.async { fetchLatestMovies(model) }
        val movies = scope.async { fetchConfigData(model) }

        val configMovies = movies.await()
        model.movies = configMovies
        // take(5) and the index lookup stay aligned because mapIndexed walks the same five
        // entries, and each page fetch has already started before the first await.
        val movieItems = configMovies.take(5)
            .map { scope.async { model.fetchPagingPage(it) } }
            .mapIndexed { index, deferred ->
                HomeMovie(configMovies[index].title, configMovies[index].deeplinkWithTitle, deferred.await())
            }

        val contestMovies = contest.await()
        // The section title is requested only when there are contest lives; otherwise it stays
        // empty.
        val sectionName = if (contestMovies.isEmpty()) "" else model.userRepository.liveApiClient.getLiveSectionName().title
        val userData = user.await()
        val latestMovies = latestMovie.await().map { HomeLiveListItem(it) }
        val contests = contestMovies.map { HomeLiveListItem(it) }

        // Example: 8 configured movies give nextPage 5 and a visible footer; 3 give nextPage 3 and
        // no footer.
        model.nextPage = movieItems.size
        model.lastUpdatedTime = System.currentTimeMillis()
        // The banners, contest lives and lives lead; the movie sections follow, and loadMore appends
        // the next ones after them.
        model.uiState.value = model.uiState.value?.copy(
            sections = listOf(
                HomeBanner(userData as List<Banner>),
                HomeLiveContest(sectionName, ArrayList(contests)),
                HomeLive(latestMovies),
            ) + movieItems,
            loadState = LoadState.SUCCESS,
            footerVisible = model.nextPage < configMovies.size,
        )
    }
}
