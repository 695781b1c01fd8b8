package jp.co.oblato.fenleno.home.event.elrerio

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.ViewModelExceptionHandler
import app.elrerio.LoadNextElreRioAction
import app.events2.EventsUiState
import app.events2.copy
import app.repository.EventRepository
import jp.co.oblato.fenleno.data.entity.PagingLoadState

import kotlinx.coroutines.launch

class ElreRioViewModel(
    val repository: EventRepository,
) : ViewModel() {

    /**
     * This is publicly writable, and setting it does not trigger a reload in this class.
     */
    var selectedFilter: String? = null
    val state = mutableStateOf(EventsUiState())

    init {
        loadElreRio()
    }

    /**
     * Each call starts another LoadNextElreRioAction, and earlier ones keep running.
     */
    fun loadElreRio() {
        viewModelScope.launch(
            context = ViewModelExceptionHandler(this),
            block = LoadNextElreRioAction(this)
        )
    }

    /** Pull to refresh: drops the cursor and loads the first page again. */
    fun reloadEvents() {
        selectedFilter = null
        state.value = currentState().copy(refreshing = true)
        loadElreRio()
    }

    /** Loads the next page only while idle with pages remaining. */
    fun onScrollToEnd() {
        val loadState = currentState().loadState
        if (loadState is PagingLoadState.NotLoading && !loadState.endOfPaginationReached) {
            loadElreRio()
        }
    }

    fun currentState(): EventsUiState = state.value

}
