package jp.co.oblato.fenleno.playlist.createplaylist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.fenleno.playlist.CreatePlaylistUiState
import app.repository.PlaylistRepository

class CreatePlaylistViewModel(
    private val repository: PlaylistRepository
) : ViewModel() {

    private val _uiState = mutableStateOf(CreatePlaylistUiState())
    /**
     * Backed by Compose state, so readers recompose when _uiState is replaced.
     */
    val uiState: CreatePlaylistUiState
        get() = _uiState.value
}
