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
    val uiState = mutableStateOf(ArtistSongsUiState())
    var artist: ArtistUiModel? = null
    /** The next page of the artist's songs; null before the first page and after the last. */
    var query: String? = null

    val state: ArtistSongsUiState
        get() = uiState.value

    /**
     * Does nothing until artist is set. No job is kept, so each call starts another load.
     */
    fun loadSongs() {
        val currentArtist = artist ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            uiState.value = state.copy(loadState = PagingLoadState.Error(e), error = e)
        }) { LoadArtistSongsAction(this@ArtistSongsViewModel, currentArtist)() }
    }

    /** The list reached its end: the next page loads unless one is loading or none is left. */
    fun onScrollToEnd() {
        val loadState = state.loadState
        if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
            loadSongs()
        }
    }
}
