/*
 * Moves a playlist item on the server, passing from as the item id and to as the target; uiState
 * is not touched.
 */
package app.playlist.ui

import jp.co.oblato.fenleno.data.api.client.AccountApiClient
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

suspend fun PlaylistDetailViewModel.reorderPlaylistItemJob(
    from: Int, to: Int,
) {
    repository.accountClient.reorderPlaylistItem(
        playlistId = playlistId,
        playlistItemId = from,
        request = AccountApiClient.ReorderPlaylistItemRequest(to)
    )
}
