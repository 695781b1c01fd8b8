package jp.co.oblato.fenleno.search.song

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.event2.EventEmitter
import app.home.followingmovie.ViewModelExceptionHandler
import kotlinx.coroutines.Job
import jp.co.oblato.fenleno.data.entity.Account
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongCategoriesProvider
import jp.co.oblato.fenleno.data.entity.SongCategory
import app.repository.SongRepository
import app.search.song.SongsPageLoader
import app.search.song.SongsUiState

class SongsViewModel(songCategoriesProvider: SongCategoriesProvider, val account: Account, eventBus: EventEmitter<*>, songRepository: SongRepository) : ViewModel() {
    val eventBus = eventBus

    var searchJob: Job? = null
    val songCategories = songCategoriesProvider.getSongCategories()
    val songRepository = songRepository
    /**
     * The first state is Loading with the recommended category and an empty list.
     */
    val uiState = mutableStateOf(SongsUiState(SongCategory.RECOMMENDED, PagingLoadState.Loading, emptyList(), null, false, null, null))
    var query: String? = null
    var category: String? = null
    val uiState2: SongsUiState
        get() = uiState.value

    fun search(loadMore: Boolean) {

        // A null query returns here, so the running search is neither cancelled nor replaced.
        var query = query ?: return

        // The previous search is cancelled before the new one starts, so searchJob only ever
        // refers to the newest search.
        searchJob?.cancel(null)
        searchJob = CoroutineLauncher.launch(viewModelScope, ViewModelExceptionHandler(this), null, SongsPageLoader(this, query, loadMore, null), 2)
    }
}
