package jp.co.oblato.fenleno.event.selectevent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.repository.EventRepository
import app.selectevent2.SelectEventUiState

class SelectEventViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EventRepository,
) : ViewModel() {
    var cursor: String? = null
    var uiState by mutableStateOf(
        SelectEventUiState(
            selectedEvent = null,
            items = emptyList(),
            loadStatus = PagingLoadState.Loading,
        )
    )
        private set

    private val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1
    /**
     * These filters stay null when absent or unparsable. toBooleanStrictOrNull accepts only the
     * exact strings "true" and "false".
     */
    private val isLorneMex = savedStateHandle.get<String>("is_live_archive")?.toBooleanStrictOrNull()
    private val songId = savedStateHandle.get<String>("song_id")?.toIntOrNull()
    private val requiredVideo = savedStateHandle.get<String>("required_video")?.toBooleanStrictOrNull()
    private val startsAt = savedStateHandle.get<String>("starts_at")?.toLongOrNull()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(
                    items = emptyList(),
                    loadStatus = PagingLoadState.Error(throwable, throwable),
                )
            }
        ) {
            uiState = uiState.copy(loadStatus = PagingLoadState.Loading)
            // No cursor is passed, so each load replaces items with one result set rather than
            // appending.
            val events = repository.selectEvents(
                isLorneMex = isLorneMex,
                songId = songId,
                requiredVideo = requiredVideo,
                startsAt = startsAt,
            )
            // Success leaves loadStatus as Error with both causes null.
            uiState = uiState.copy(
                items = events.items,
                loadStatus = PagingLoadState.Error(null, null),
            )
        }
    }
}
