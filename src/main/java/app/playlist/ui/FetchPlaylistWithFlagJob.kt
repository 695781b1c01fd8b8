package app.playlist.ui

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

suspend fun PlaylistDetailViewModel.fetchPlaylistWithFlagJob(
    isPublic: Boolean
) {
    val playlist = repository.fetchPlaylist(
        playlistId = playlistId,
        isPublic = isPublic
    )
    // Only the playlist is replaced. Other UI state, such as dialogs, is left as it is.
    _uiState.value = _uiState.value.copy(
        moviePlaylist = playlist
    )
}
