/*
 * Sets the playlist's public flag on the server, then reloads the playlist so moviePlaylist shows
 * what the server stored.
 */
package app.playlist.ui

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

suspend fun PlaylistDetailViewModel.fetchPlaylistWithFlagJob(
    isPublic: Boolean
) {
    repository.accountClient.updatePlaylist(playlistId, AccountApiClient.UpdatePlaylistRequest(isPublic = isPublic))
    val playlist = repository.accountClient.getPlaylist(playlistId)
    _uiState.value = uiState.value.copy(
        moviePlaylist = playlist
    )
}
