package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.response.MoviePlaylistItem
import jp.co.oblato.fenleno.data.entity.response.PlaylistItemPagingResponse
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

/**
 * The first page in [ordering] (the server's order when null), from the own-account client or,
 * for another user, under [userId].
 */
internal suspend fun PlaylistDetailViewModel.fetchPlaylistItemsContinuation(
    ordering: String?,
    userId: Int,
): PlaylistItemPagingResponse<MoviePlaylistItem> =
    when (uiState.value.isMe) {
        true -> repository.accountClient.getPlaylistItems(playlistId, ordering)
        else -> repository.userClient.getPlaylistItems(userId, playlistId, ordering)
    }
