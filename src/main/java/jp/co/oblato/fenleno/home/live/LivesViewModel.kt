package jp.co.oblato.fenleno.home.live

import app.home.followingmovie.ViewModelExceptionHandler
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import live.ui.LiveUiModel
import live.ui.LivesUiState
import jp.co.oblato.fenleno.data.entity.LiveSegment
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.repository.LiveRepository

class LivesViewModel(
    private val repository: LiveRepository,
): ViewModel() {
    @JvmField
    val state = mutableStateOf(LivesUiState(0, null, emptyList<LiveUiModel>(), PagingLoadState.Loading, false))
    private var loadJob: Job? = null
    private var segment: LiveSegment? = null
    // URL of the next page; null before the first page and after the last one
    private var nextUrl: String? = null
    val uiState: LivesUiState
        get() = state.value
    var title: String? = null

    fun loadSegment(segment: LiveSegment?) {
        this.segment = segment
        nextUrl = null
        loadLives(null)
    }

    /**
     * Loads the next page, or the first page of the segment when none was loaded yet or the list is
     * refreshing; the first page replaces the list, a next page is appended to it.
     */
    fun loadLives(url: String?) {
        // Cancelling before relaunching means only the latest call keeps running. A repeated
        // onStart therefore never leaves two loads writing to state at once.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(ViewModelExceptionHandler(this@LivesViewModel)) {
            val next = url ?: nextUrl.takeUnless { uiState.refreshing }
            state.value = LivesUiState.`copy$default`(uiState, PagingLoadState.Loading, false, 0, null, null, 30)
            val response = if (next != null) repository.fetchNextLives(next) else repository.fetchLives(segment)
            nextUrl = response.next
            val loaded = response.results.map { LiveUiModel(it) }
            val lives = if (next != null) ArrayList(uiState.lives + loaded) else ArrayList(loaded)
            state.value = LivesUiState(response.count, null, lives, PagingLoadState.NotLoading(nextUrl == null), false)
        }
    }
}
