package app.playlist.ui

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

/** Saves the edited description, then shows the playlist as the server returns it. */
suspend fun PlaylistDetailViewModel.fetchPlaylistJob() {
    repository.accountClient.updatePlaylist(
        playlistId,
        AccountApiClient.UpdatePlaylistRequest(description = uiState.value.editDescription),
    )
    val playlist = repository.accountClient.getPlaylist(playlistId)
    _uiState.value = uiState.value.copy(moviePlaylist = playlist, descriptionError = null)
}
