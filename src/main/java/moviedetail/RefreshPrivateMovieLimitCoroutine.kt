/*
 * Saves the movie detail edits and disables the action button first so it can't be pressed twice.
 * For an existing movie, it sends an update that carries only the fields that changed and then
 * signals completion through the state. For a new post, a public one is saved straight away. A
 * private one is saved only if the uploaded count is below the account's private movie limit;
 * otherwise the state gets the profile and save enablement is re-evaluated.
 */
package moviedetail

import jp.co.oblato.fenleno.moviedetail.MovieDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RefreshPrivateMovieLimitCoroutine(
    private val viewModel: MovieDetailViewModel,
) {
    suspend fun CoroutineScope.refresh() {
        viewModel.state.value = viewModel.uiState.copy(actionButtonEnabled = false)
        when (val action = viewModel.action) {
            is MovieUpdate -> {
                // A null argument marks a field as unchanged. Visibility and pinning are compared
                // with the movie's stored values, and tags and title are compared through the view
                // model's change checks.
                viewModel.movieRepository.updateMovie(
                    id = action.movie.id,
                    artwork = if (viewModel.isBusy) viewModel.uiState.artwork else null,
                    tags = if (viewModel.hasTagChanges()) viewModel.uiState.tags else null,
                    isPublic = if (action.movie.isPublic != viewModel.uiState.isPublic) {
                        viewModel.uiState.isPublic
                    } else {
                        null
                    },
                    isPinned = if (action.movie.isPinned != viewModel.uiState.isPinned) {
                        viewModel.uiState.isPinned
                    } else {
                        null
                    },
                    title = if (viewModel.hasTitleChanges()) viewModel.uiState.title else null,
                    eventId = if (viewModel.isRequestPending) viewModel.uiState.eventId else 0,
                )
                // Setting the completion event lets the screen react once the update call has
                // returned.
                viewModel.state.value = viewModel.uiState.copy(updateCompletedEvent = Unit)
            }

            is PostRequest -> {
                if (viewModel.uiState.isPublic) {
                    viewModel.saveChanges()
                } else {
                    // A private post is only saved while the account is below its private movie limit
                    val subscriptionDeferred = async {
                        LoadSubscriptionCoroutine(viewModel).invoke()
                    }
                    // The profile and the uploaded count are requested concurrently, so the total
                    // wait is the slower of the two calls.
                    val repositoryDeferred = async {
                        FetchRepositoryCoroutine(viewModel).invoke()
                    }
                    val subscription = subscriptionDeferred.await()
                    val limitResponse = subscription.privateMovieLimit
                    val repository = repositoryDeferred.await()
                    // For example, a limit of 5 with 5 uploaded movies blocks the save, while 4
                    // uploaded movies lets it go ahead.
                    if (limitResponse <= repository) {
                        viewModel.state.value = viewModel.uiState.copy(
                            privateMovieLimitExceeded = subscription,
                        )
                        viewModel.updateSaveEnabled()
                    } else {
                        viewModel.saveChanges()
                    }
                }
            }
        }

    }
}
