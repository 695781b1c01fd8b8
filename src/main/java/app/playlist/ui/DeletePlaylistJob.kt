/*
 * Deletes the current playlist through the account client, setting deleteLoadState to LOADING
 * before the call and SUCCESS after it returns.
 */
package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

suspend fun PlaylistDetailViewModel.deletePlaylistJob() {
    _uiState.value = uiState.value.copy(deleteLoadState = LoadState.LOADING)
    repository.accountClient.deletePlaylist(playlistId)
    _uiState.value = uiState.value.copy(deleteLoadState = LoadState.SUCCESS)
}
