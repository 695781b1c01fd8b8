package app.playlist.ui

import jp.co.oblato.fenleno.playlist.playlistdetail.PlaylistDetailViewModel

// Reloads the playlist and stores it in the view model's UI state.
class LoadPlaylistCoroutine(private val viewModel: PlaylistDetailViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.repository.fetchPlaylists(
            viewModel.playlistId,
            viewModel.uiState.editTitle,
        )
        // Clears any earlier error only once the fetch returns. If the fetch throws, this line is
        // skipped and uiState stays unchanged.
        viewModel.uiState = viewModel.uiState.copy(moviePlaylist = result, error = null)
    }
}
