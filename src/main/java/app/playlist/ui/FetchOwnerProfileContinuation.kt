package app.playlist.ui

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

/**
 * If moviePlaylist is null it stays null, and the fetched profile is dropped.
 */
internal suspend fun PlaylistDetailViewModel.fetchOwnerProfile() {
    val profile = accountRepository.getAccountInfo()
    uiState = uiState.copy(
        moviePlaylist = uiState.moviePlaylist?.copy(
            user = profile.toUserDetail().toUser(),
        )
    )
}
