/*
 * Loads one page of movies and live archives for the profile screen: it marks movies as loading,
 * fetches both lists concurrently, writes counts, next-page cursors and archives into the state,
 * and hands the movies to partitionMovies.
 */
package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel.Companion.partitionMovies
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel.Companion.updateCommentFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class UploadedContentsPageLoader(
    private val viewModel: UploadedContentsViewModel,
    private val page: Int,
) {
    suspend fun load(scope: CoroutineScope) {
        val currentState = viewModel.uiState
        viewModel.state.value = currentState.copy(moviesLoadState = PagingLoadState.Loading)

        // Movies and live archives are fetched in parallel.
        // The own profile lists its private movies too.
        val movies = scope.async {
            // In this branch page is unused; the other branch passes it.
            if (viewModel.uiState.isMe) viewModel.contentRepository.fetchUploadedMovies(null, true)
            else viewModel.contentRepository.fetchUploadedMoviesByUser(page)
        }
        val liveArchives = scope.async { viewModel.liveRepository.userApiClient.getLiveArchives(page) }

        // If either fetch throws, await rethrows and moviesLoadState stays Loading.
        val moviesResult = movies.await()
        val liveArchivesResult = liveArchives.await()

        // A null next cursor means the last page was reached, so NotLoading is given true.
        viewModel.movieId = moviesResult.next
        viewModel.lorneMexId = liveArchivesResult.next

        // Copies the current uiState rather than currentState, so the fields not replaced here
        // keep any change made since that capture.
        viewModel.state.value = viewModel.uiState.copy(
            moviesLoadState = PagingLoadState.NotLoading(viewModel.movieId == null),
            moviesCount = moviesResult.count,
            liveArchivesLoadState = PagingLoadState.NotLoading(viewModel.lorneMexId == null),
            liveArchives = liveArchivesResult.results.map { LorneMexUiModel(it) },
            liveArchivesCount = liveArchivesResult.count,
        )

        viewModel.partitionMovies(moviesResult.results.map { MovieUiModel(it) })
        viewModel.updateCommentFlags()
    }
}
