package jp.co.oblato.fenleno.home.event

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.ViewModelExceptionHandler
import app.events2.EventsUiState
import app.events2.LoadEventsCoroutine
import app.repository.EventRepository

import kotlinx.coroutines.launch

class EventsViewModel(
    private val repository: EventRepository,
) : ViewModel() {

    /**
     * This is publicly writable, and setting it does not trigger a reload in this class.
     */
    var selectedFilter: String? = null

    private var uiState by mutableStateOf(EventsUiState())

    /**
     * Reads go through the Compose state, so composables reading it are recomposed when uiState
     * changes.
     */
    val state: EventsUiState get() = uiState

    init {
        loadEvents()
    }

    /**
     * Each call launches a new load without cancelling any earlier one.
     */
    fun loadEvents() {
        viewModelScope.launch(
            context = ViewModelExceptionHandler(this),
            block = LoadEventsCoroutine(this)
        )
    }

}
