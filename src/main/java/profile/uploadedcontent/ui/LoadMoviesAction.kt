package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel.Companion.partitionMovies
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel.Companion.updateCommentFlags

class LoadMoviesAction(
    @JvmField
    val viewModel: UploadedContentsViewModel,
    @JvmField
    val userId: String,
) {
    public suspend operator fun invoke() {
        viewModel.state.value = viewModel.uiState.copy(
            moviesLoadState = PagingLoadState.Loading
        )
        // userId holds the next page's URL.
        val response = viewModel.contentRepository.fetchMoviesByUri(userId)
        viewModel.movieId = response.next
        // The load state is published before the movies are merged, so observers can briefly see
        // NotLoading with the old list.
        viewModel.state.value = viewModel.uiState.copy(
            moviesLoadState = PagingLoadState.NotLoading(viewModel.movieId == null)
        )
        // New results go last, and distinctBy keeps the first match, so shown entries stay
        // over new ones with the same id.
        val movies = (
            viewModel.uiState.movies +
                response.results.map { MovieUiModel(it) }
            ).distinctBy { it.id }
        viewModel.partitionMovies(movies)
        viewModel.updateCommentFlags()
    }
}
