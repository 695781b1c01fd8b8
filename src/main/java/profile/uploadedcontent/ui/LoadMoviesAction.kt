package profile.uploadedcontent.ui

import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.profile.uploadedcontent.UploadedContentsViewModel

class LoadMoviesAction(
    @JvmField
    val viewModel: UploadedContentsViewModel,
    @JvmField
    val userId: String,
) {
    public suspend operator fun invoke() {
        viewModel.state.value = viewModel.getState().copy(
            moviesLoadState = PagingLoadState.Loading
        )
        // Your own profile loads through getOwnMovies with the flag set. Any other user loads
        // through getMovies.
        val response = if (!viewModel.getState().isMe) {
            viewModel.contentRepository.getMovies(userId)
        } else {
            viewModel.contentRepository.getOwnMovies(userId, true)
        }
        viewModel.movieId = response.next
        // The load state is published before the movies are merged, so observers can briefly see
        // NotLoading with the old list.
        viewModel.state.value = viewModel.getState().copy(
            moviesLoadState = PagingLoadState.NotLoading(viewModel.movieId == null)
        )
        // New results come first, and distinctBy keeps the first match, so refreshed entries
        // replace older ones with the same id.
        val movies = (
            response.results.map { MovieUiModel(it) } +
                viewModel.getState().movies
            ).distinctBy { it.id }
        viewModel.updateMovies(movies)
        viewModel.onMoviesLoaded()
    }
}
