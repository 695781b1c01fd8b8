/*
 * Holds the event list's Compose state and loads it once on creation. loadEvents launches
 * LoadEventsCoroutine, built over this view model, as the coroutine block in viewModelScope with
 * ViewModelExceptionHandler. selectedFilter is a public var that this class never reads.
 */
package jp.co.oblato.fenleno.home.event

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.ViewModelExceptionHandler
import app.events2.EventsUiState
import app.events2.LoadEventsCoroutine
import app.repository.EventRepository

import kotlinx.coroutines.launch

class EventsViewModel(
    val repository: EventRepository,
) : ViewModel() {

    var selectedFilter: String? = null

    /**
     * Reads go through the Compose state, so composables reading it are recomposed when it
     * changes.
     */
    val state = mutableStateOf(EventsUiState())

    fun currentState(): EventsUiState = state.value

    init {
        loadEvents()
    }

    /**
     * Each call starts a new coroutine, and earlier loads are not cancelled.
     */
    fun loadEvents() {
        viewModelScope.launch(
            context = ViewModelExceptionHandler(this),
            block = LoadEventsCoroutine(this)
        )
    }

}
