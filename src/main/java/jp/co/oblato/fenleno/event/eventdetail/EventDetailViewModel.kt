/*
 * Shows one event and its entry movies. Construction starts loadEventDetailAction, and getMovies
 * loads further pages through loadEventMoviesAction. Each runs in viewModelScope with an
 * EventDetailExceptionHandler numbered 0 or 1, so the failing request can be told apart. The state
 * begins with the event LOADING and the movies Loading, and label and items hold the paging cursor
 * and the required songs.
 */
package jp.co.oblato.fenleno.event.eventdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editevent.EventUiModel
import eventdetail.EventDetailExceptionHandler
import eventdetail.EventDetailUiState
import eventdetail.loadEventDetailAction
import eventdetail.loadEventMoviesAction
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Song
import kotlinx.coroutines.launch
import app.repository.AccountRepository
import app.repository.EventRepository

class EventDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: EventRepository,
    val accountRepository: AccountRepository,
) : ViewModel() {
    val uiState: MutableState<EventDetailUiState> = mutableStateOf(
        EventDetailUiState(
            EventUiModel(),
            emptyList<Any>(),
            emptyList<Any>(),
            LoadState.LOADING,
            PagingLoadState.Loading,
            false,
            null,
        )
    )
    /**
     * URL of the next page of entry movies; null before the first page and after the last.
     */
    var label: String? = null
    /**
     * The songs the event requires, as loaded with the event.
     */
    var items: List<Song> = emptyList()
    /**
     * -1 when event_id is missing or not a number, such as "abc".
     */
    val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1

    /**
     * init follows the eventId declaration, so the first load already sees the parsed id.
     */
    init {
        getEvent()
    }

    fun getEvent() {
        viewModelScope.launch(EventDetailExceptionHandler(this, 0)) { loadEventDetailAction() }
    }

    fun getMovies() {
        viewModelScope.launch(EventDetailExceptionHandler(this, 1)) { loadEventMoviesAction() }
    }
}
