package jp.co.oblato.fenleno.search.artist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import search.artist.ui.ArtistsUiState
import search.artist.ui.LoadArtistsPage
import app.coroutine.CoroutineLauncher
import app.home.followingmovie.ViewModelExceptionHandler
import kotlinx.coroutines.Job
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.repository.ArtistRepository

class ArtistsViewModel(
    val repository: ArtistRepository
) : ViewModel() {
    val state = mutableStateOf(
        ArtistsUiState(
            loadState = PagingLoadState.Loading,
            artists = listOf(),
            searchResultCount = null,
            scrollToTopEvent = null,
            error = null
        )
    )
    var query: String? = null
    var artistName: String? = null
    var searchJob: Job? = null

    val uiState: ArtistsUiState
        get() = state.value

    /**
     * A missing artistName returns before cancelling, so any running load continues.
     */
    fun loadArtistSongs(isAppend: Boolean) {
        val name = artistName ?: return
        // The previous load is cancelled first so a superseded request does not run alongside the
        // new one.
        searchJob?.cancel(null)
        // The last argument flags the parameters left at their defaults
        searchJob = CoroutineLauncher.launch(viewModelScope, ViewModelExceptionHandler(this), null, LoadArtistsPage(this, name, isAppend, null), 2)
    }
}
