/*
 * Reads the account profile and sets it as the current playlist's owner in the UI state; a null
 * playlist stays null.
 */
package app.playlist.ui

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

internal suspend fun PlaylistDetailViewModel.fetchOwnerProfile() {
    val profile = accountRepository.getAccountInfo()
    _uiState.value = uiState.value.copy(
        moviePlaylist = uiState.value.moviePlaylist?.copy(
            owner = profile.toUserDetail().toUser(),
        )
    )
}
