package addtoplaylist.ui

import androidx.lifecycle.viewModelScope
import evrara.ViewModelErrorHandler
import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.playlist.addtoplaylist.AddToPlaylistViewModel
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.launch

private class AddToPlaylistAction(
    model: AddToPlaylistViewModel
) : FunctionReference(
    1,
    model,
    AddToPlaylistViewModel::class.java,
    "addToPlaylist",
    "addToPlaylist(Ljp/co/oblato/fenleno/playlist/addtoplaylist/AddToPlaylistUiModel;)V",
    0
),
    Function1<AddToPlaylistUiModel, Unit> {

    /**
     * Returns early once isAdded is true, so repeated taps send only one add request per playlist.
     */
    override fun invoke(uiModel: AddToPlaylistUiModel) {
        val model = receiver as AddToPlaylistViewModel
        if (uiModel.isAdded.value) {
            return
        }
        // Set before the request starts so the button disables at once and a second tap hits the
        // early return.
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
