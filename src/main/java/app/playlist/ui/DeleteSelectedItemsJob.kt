/*
 * Deletes the queued deleteItemIds on the server, then updates the local list to match.
 */
package app.playlist.ui

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

suspend fun PlaylistDetailViewModel.deleteSelectedItemsJob() {
    repository.accountClient.deletePlaylistItems(
        playlistId = playlistId,
        request = AccountApiClient.DeletePlaylistItemsRequest(uiState.value.deleteItemIds)
    )
    // Runs only after the request returns; it drops items by their selected flag and empties the
    // queue.
    _uiState.value = uiState.value.copy(
        playlistItems = uiState.value.playlistItems.filter { !it.selected.value },
        deleteItemIds = emptyList()
    )
}
