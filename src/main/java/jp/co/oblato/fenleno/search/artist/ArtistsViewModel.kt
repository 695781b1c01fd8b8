/*
 * Holds artist search results for the shared search text. updateQuery reacts only to
 * artist-category changes, resets paging and starts a load. loadArtists keeps one LoadArtistsPage
 * coroutine at a time, and a failure stores the exception as both the load state and the error.
 */
package jp.co.oblato.fenleno.search.artist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import search.artist.ui.ArtistsUiState
import search.artist.ui.LoadArtistsPage
import app.search.ui.SearchUiState
import jp.co.oblato.fenleno.data.entity.SearchCategory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import search.artist.ui.ArtistUiModel
import search.artist.ui.copy
import kotlinx.coroutines.Job
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.repository.ArtistRepository

class ArtistsViewModel(
    val repository: ArtistRepository
) : ViewModel() {
    val mutableUiState = mutableStateOf(
        ArtistsUiState(PagingLoadState.Loading, listOf<ArtistUiModel>(), null, null, null)
    )
    /** The next page of the shown artists; null before the first page and after the last. */
    @JvmField var query: String? = null
    /** The searched text. */
    @JvmField var artistName: String? = null
    /**
     * Kept so that each new load cancels the previous one.
     */
    var searchJob: Job? = null

    val uiState: ArtistsUiState
        get() = mutableUiState.value

    /** Only artist searches update this model: a changed text starts over from its first page. */
    fun updateQuery(searchUiState: SearchUiState) {
        if (searchUiState.category != SearchCategory.ARTIST || artistName == searchUiState.trimmedInputText) return
        artistName = searchUiState.trimmedInputText
        query = null
        // Whether the text is non-empty is passed on as delayFirstLoad.
        loadArtists(searchUiState.trimmedInputText.isNotEmpty())
    }

    fun loadArtists(delayFirstLoad: Boolean) {
        // Null until the first artist search, so no load can start before it.
        val name = artistName ?: return
        searchJob?.cancel(null)
        searchJob = viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            mutableUiState.value = uiState.copy(loadState = PagingLoadState.Error(e), error = e)
        }) { LoadArtistsPage(this@ArtistsViewModel, name, delayFirstLoad)() }
    }
}
