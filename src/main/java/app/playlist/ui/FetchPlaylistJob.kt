package app.playlist.ui

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

suspend fun PlaylistDetailViewModel.fetchPlaylistJob() {
    val playlist = repository.fetchPlaylist(
        playlistId = this@fetchPlaylistJob.playlistId,
        description = uiState.value.editDescription
    )
    // Clearing editDialog closes the edit dialog once the updated playlist arrives.
    _uiState.value = _uiState.value.copy(moviePlaylist = playlist, editDialog = null)
}
