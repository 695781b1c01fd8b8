/*
 * Runs playlist creation as a no-argument function: inside the view model's coroutine scope it
 * marks the UI state as loading, sends the current title, public flag and description to the
 * account client, and marks the state as a success once that call returns.
 */
package app.fenleno.playlist

import androidx.lifecycle.viewModelScope
import app.home.followingmovie.ViewModelExceptionHandler
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.playlist.createplaylist.CreatePlaylistViewModel
import kotlinx.coroutines.launch

class CreatePlaylistFunctionRef(
    private val viewModel: CreatePlaylistViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(ViewModelExceptionHandler(viewModel)) {
            // Loading is set before the request, and the screen disables its create button while
            // loading, so taps during the request can't start a second one.
            viewModel.uiState.value = viewModel.uiState.value.copy(loadState = LoadState.LOADING)
            val title = viewModel.uiState.value.title
            val isPublic = viewModel.uiState.value.isPublic
            val description = viewModel.uiState.value.description
            viewModel.repository.accountClient.createPlaylist(
                AccountApiClient.CreatePlaylistRequest(title, isPublic, description ?: "")
            )
            // Reached only when createPlaylist returns without throwing.
            viewModel.uiState.value = viewModel.uiState.value.copy(loadState = LoadState.SUCCESS)
        }
    }
}
