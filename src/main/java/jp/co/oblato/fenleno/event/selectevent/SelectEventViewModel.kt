/*
 * Lists events to choose from and loads the first page at construction through loadEvents, which
 * receives this view model and pages using label. The navigation arguments carry no defaults, so
 * each is null when absent or unparsable.
 */
package jp.co.oblato.fenleno.event.selectevent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ViewModelExceptionHandler
import app.selectevent2.SelectEventUiState
import app.selectevent2.loadEvents
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.launch
import app.repository.EventRepository

class SelectEventViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: EventRepository,
) : ViewModel() {
    /**
     * The state starts with an empty list and paging in Loading.
     */
    val uiState: MutableState<SelectEventUiState> =
        mutableStateOf(SelectEventUiState(null, emptyList<Any>(), PagingLoadState.Loading))
    /**
     * URL of the next page of events; null before the first page and after the last.
     */
    var label: String? = null

    val eventId = savedStateHandle.get<String>("current_event_id")?.toIntOrNull()
    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false", so "True" or "1" gives null.
     */
    val isLorneMex = savedStateHandle.get<String>("is_live_archive")?.toBooleanStrictOrNull()
    val songId = savedStateHandle.get<String>("song_id")?.toIntOrNull()
    val requiredVideo = savedStateHandle.get<String>("required_video")?.toBooleanStrictOrNull()
    /**
     * Parsed as a Long, so values beyond Int range still parse instead of becoming null.
     */
    val startsAt = savedStateHandle.get<String>("starts_at")?.toLongOrNull()

    init {
        getEvents()
    }

    fun getEvents() {
        viewModelScope.launch(ViewModelExceptionHandler(this)) { loadEvents(this@SelectEventViewModel) }
    }
}
