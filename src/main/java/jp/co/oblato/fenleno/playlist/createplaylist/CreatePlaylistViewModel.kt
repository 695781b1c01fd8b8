package jp.co.oblato.fenleno.playlist.createplaylist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.fenleno.playlist.CreatePlaylistUiState
import app.repository.PlaylistRepository

class CreatePlaylistViewModel(
    @JvmField val repository: PlaylistRepository
) : ViewModel() {

    /**
     * Backed by Compose state, so readers recompose when its value is replaced.
     */
    @JvmField
    val uiState = mutableStateOf(CreatePlaylistUiState())

    /** The current state, for Java callers. */
    fun getUiState(): CreatePlaylistUiState = uiState.value
}
