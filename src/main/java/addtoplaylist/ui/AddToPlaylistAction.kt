/*
 * Handles a tap on a playlist's add button. It marks the model as added, then sends one add
 * request in the view model's scope, with errors routed to ViewModelErrorHandler.
 */
package addtoplaylist.ui

import androidx.lifecycle.viewModelScope
import evrara.ViewModelErrorHandler
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel
import kotlinx.coroutines.launch

/** Adds the movie to the tapped playlist. */
class AddToPlaylistAction(
    private val model: AddToPlaylistViewModel
) : (AddToPlaylistUiModel) -> Unit {

    override fun invoke(uiModel: AddToPlaylistUiModel) {
        // Repeated taps on an already-added playlist send nothing.
        if (uiModel.isAdded.value) {
            return
        }
        // Set before the request so the button disables at once.
        uiModel.isAdded.value = true
        model.viewModelScope.launch(
            ViewModelErrorHandler(model, uiModel)
        ) {
            model.repository.accountClient.addToPlaylist(
                uiModel.id,
                AccountApiClient.AddToPlaylistRequest(listOf(model.movieId))
            )
        }
    }
}
