package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.response.PlaylistItemPagingResponse
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import kotlin.jvm.internal.Ref

/**
 * Both clients get cacheKey. The own-account client always gets offset = null, and other users get
 * offset.element as the uid.
 */
internal suspend fun fetchPlaylistItems(
    viewModel: PlaylistDetailViewModel,
    cacheKey: String,
    offset: Ref.IntRef,
): PlaylistItemPagingResponse =
    when (viewModel.uiState.isMe) {
        true -> viewModel.repository.meClient.getPlaylistItems(playlistId = viewModel.playlistId, cacheKey = cacheKey, offset = null)
        else -> viewModel.repository.userClient.getPlaylistItems(uid = offset.element, id = viewModel.playlistId, cacheKey = cacheKey)
    }
