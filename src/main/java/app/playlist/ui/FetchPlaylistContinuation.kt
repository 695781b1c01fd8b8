package app.playlist.ui

import jp.co.oblato.fenleno.data.entity.response.MoviePlaylist
import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

/**
 * The own-account client takes no user id; another user's playlist is read under [userId].
 */
internal suspend fun PlaylistDetailViewModel.fetchPlaylistContinuation(userId: Int): MoviePlaylist =
    when (uiState.value.isMe) {
        true -> repository.accountClient.getPlaylist(playlistId)
        else -> repository.userClient.getPlaylist(userId, playlistId)
    }
