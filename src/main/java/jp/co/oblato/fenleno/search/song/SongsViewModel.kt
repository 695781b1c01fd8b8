/*
 * Runs the song search: each loadSongs call cancels the previous search job and launches a
 * SongsPageLoader for the current query. A failure is written into the ui state as an error load
 * state, and the state starts on the recommended category, loading, with no songs.
 */
package jp.co.oblato.fenleno.search.song

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event2.EventEmitter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongCategoriesProvider
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.data.entity.SongUiModel
import app.repository.SongRepository
import app.search.song.SongsPageLoader
import app.search.song.SongsUiState
import app.search.song.copy

class SongsViewModel(songCategoriesProvider: SongCategoriesProvider, val account: Account, eventBus: EventEmitter, songRepository: SongRepository) : ViewModel() {
    val eventBus = eventBus

    var searchJob: Job? = null
    val songCategories = songCategoriesProvider.getSongCategories()
    val songRepository = songRepository
    val uiState = mutableStateOf(SongsUiState(SongCategory.RECOMMENDED, PagingLoadState.Loading, emptyList<SongUiModel>(), null, false, null, null))
    @JvmField var query: String? = null

    /** The next page of the shown songs; null before the first page and after the last. */
    @JvmField var pagingCursor: String? = null

    fun loadSongs(delayLoad: Boolean) {

        // With no query the call returns without cancelling the running search; the query is
        // copied so later changes to the field do not reach this load.
        val query = query ?: return

        // Cancelling keeps an older search from writing over a newer one; the cancellation itself
        // never reaches the handler below, since CancellationException is not passed to a
        // CoroutineExceptionHandler.
        searchJob?.cancel(null)
        searchJob = viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            uiState.value = uiState.value.copy(loadState = PagingLoadState.Error(e), error = e)
        }) { SongsPageLoader(this@SongsViewModel, query, delayLoad).load() }
    }
}
