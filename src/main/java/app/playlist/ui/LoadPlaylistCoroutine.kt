package app.playlist.ui

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

/** Saves the edited title, then shows the playlist as the server returns it. */
suspend fun PlaylistDetailViewModel.saveTitleJob() {
    repository.accountClient.updatePlaylist(playlistId, AccountApiClient.UpdatePlaylistRequest(title = uiState.value.editTitle))
    val result = repository.accountClient.getPlaylist(playlistId)
    // Clears any earlier error only once the fetch returns. If the fetch throws, this line is
    // skipped and uiState stays unchanged.
    _uiState.value = uiState.value.copy(moviePlaylist = result, titleError = null, error = null)
}
