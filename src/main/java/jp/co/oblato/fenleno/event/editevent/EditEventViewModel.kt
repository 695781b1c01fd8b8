/*
 * Loads one event for editing at construction and keeps that loaded copy in form, while title and
 * description edits change only uiState.event. Saving and paging of entry movies are delegated to
 * saveEventChanges and loadEventMovies. These receive the view model itself, so they can reach
 * uiState, form and label. Each coroutine gets an EditEventErrorHandler with its own number (1
 * load, 3 movies, 4 save), so a failing request can be told apart.
 */
package jp.co.oblato.fenleno.event.editevent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editevent.EditEventErrorHandler
import app.editevent.EditEventUiState
import app.editevent.EventUiModel
import app.editevent.copy
import app.editevent.loadEventMovies
import app.editevent.saveEventChanges
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.launch
import app.repository.EventRepository

class EditEventViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: EventRepository,
) : ViewModel() {
    @JvmField
    val uiState: MutableState<EditEventUiState> = mutableStateOf(
        EditEventUiState(
            EventUiModel(),
            emptyList<Any>(),
            emptyList<Any>(),
            null,
            null,
            null,
            LoadState.LOADING,
            PagingLoadState.Loading,
            false,
            null,
            null,
            null,
        )
    )
    val currentState: EditEventUiState get() = uiState.value

    /** The current state, for Java callers. */
    fun getUiState(): EditEventUiState = uiState.value
    /**
     * The event as loaded; save sends only the fields of uiState.event that differ from it.
     */
    var form = EventUiModel()
    /**
     * URL of the next page of entry movies; null before the first page and after the last.
     */
    var label: String? = null

    /**
     * Missing or non-numeric ids become -1, so getEvent then requests event -1 instead of
     * construction failing.
     */
    val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1
    val groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1

    /**
     * Property initializers and init blocks run in declaration order, so eventId is already parsed
     * when this first load starts.
     */
    init {
        getEvent()
    }

    fun getEvent() {
        viewModelScope.launch(EditEventErrorHandler(this, 1)) {
            // LOADING is set again so that a repeated call to getEvent also shows progress.
            uiState.value = currentState.copy(loadState = LoadState.LOADING)
            val event = EventUiModel(repository.eventApiClient.getEvent(eventId))
            // form is assigned before the UI state, so the baseline used by save matches the event
            // the screen first shows.
            form = event
            uiState.value = currentState.copy(event = event, loadState = LoadState.SUCCESS)
        }
    }

    fun getMovies() {
        viewModelScope.launch(EditEventErrorHandler(this, 3)) { loadEventMovies(this@EditEventViewModel) }
    }

    fun save(active: Boolean) {
        if (currentState.updateState == LoadState.LOADING) return
        viewModelScope.launch(EditEventErrorHandler(this, 4)) { saveEventChanges(this@EditEventViewModel, active) }
    }

    fun setTitle(title: String) {
        uiState.value = currentState.copy(event = currentState.event.copy(title = title))
    }

    fun setDescription(description: String) {
        uiState.value = currentState.copy(event = currentState.event.copy(description = description))
    }
}
