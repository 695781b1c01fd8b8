package jp.co.oblato.fenleno.search.artistsongs

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import search.artist.ui.ArtistUiModel
import app.artistsongs.ArtistSongsUiState
import app.artistsongs.LoadArtistSongsAction
import app.artistsongs.copy
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.repository.ArtistRepository

class ArtistSongsViewModel(
    val repository: ArtistRepository
) : ViewModel() {
    val state = mutableStateOf(ArtistSongsUiState())
    var artist: ArtistUiModel? = null
    var query: String? = null

    val uiState: ArtistSongsUiState
        get() = state.value

    /**
     * Does nothing until artist is set. No job is kept, so each call starts another load.
     */
    fun loadSongs() {
        val currentArtist = artist ?: return
        // The last argument flags the parameters left at their defaults
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            state.value = uiState.copy(loadState = PagingLoadState.Error(e), error = e)
        }) { LoadArtistSongsAction(this@ArtistSongsViewModel, currentArtist)() }
    }
}
