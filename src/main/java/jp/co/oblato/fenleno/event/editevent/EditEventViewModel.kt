package jp.co.oblato.fenleno.event.editevent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editevent.EditEventUiState
import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.repository.EventRepository

class EditEventViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EventRepository,
) : ViewModel() {
    /**
     * Cursor for loadMore. Null requests the first page, and each page's nextCursor replaces it.
     */
    var cursor: String? = null
    var uiState by mutableStateOf(
        EditEventUiState(
            EventUiModel(),
            emptyList(),
            emptyList(),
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
        private set
    /**
     * Editable copy sent by save. load overwrites it with the fetched event, so edits made before
     * load completes are replaced.
     */
    var form = EventUiModel()

    /**
     * A missing or non-numeric "event_id" becomes -1, and -1 is still passed to the repository.
     */
    private val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1
    val groupId = savedStateHandle.get<String>("group_id")?.toIntOrNull() ?: -1

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(loadStatus = LoadState.ERROR, loadError = throwable)
            }
        ) {
            // Clearing loadError lets a retry after a failure show loading instead of the old
            // error.
            uiState = uiState.copy(loadStatus = LoadState.LOADING, loadError = null)
            val event = repository.loadEvent(eventId)
            form = event
            uiState = uiState.copy(event = event, loadStatus = LoadState.SUCCESS)
        }
    }

    fun loadMore() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(autoPagingState = PagingLoadState.Error(null, throwable))
            }
        ) {
            uiState = uiState.copy(autoPagingState = PagingLoadState.Loading)
            val page = repository.loadEventMovies(eventId, cursor)
            cursor = page.nextCursor
            // Each page is appended to the movies already in uiState. A successful page leaves
            // autoPagingState as Error with both causes null.
            uiState = uiState.copy(
                movies = uiState.movies + page.items,
                autoPagingState = PagingLoadState.Error(null, null),
            )
        }
    }

    fun save(addResource: Boolean) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(isSaving = false, saveError = throwable)
            }
        ) {
            uiState = uiState.copy(isSaving = true, saveError = null)
            // The event update runs first. If it throws, updateEventResource is skipped and the
            // handler records saveError with isSaving false.
            repository.updateEvent(eventId = eventId, model = form, forced = addResource)
            repository.updateEventResource(eventId, addResource)
            uiState = uiState.copy(isSaving = false)
        }
    }
}
