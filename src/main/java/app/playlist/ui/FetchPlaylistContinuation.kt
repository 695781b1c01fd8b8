package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel
import kotlin.jvm.internal.Ref

/**
 * The own-account client takes no uid. For other users, offset.element is passed as the uid.
 */
internal suspend fun fetchPlaylist(viewModel: PlaylistDetailViewModel, offset: Ref.IntRef): MoviePlaylist =
    when (viewModel.uiState.isMe) {
        true -> viewModel.repository.meClient.getPlaylist(id = viewModel.playlistId)
        else -> viewModel.repository.userClient.getPlaylist(uid = offset.element, id = viewModel.playlistId)
    }
