package jp.co.oblato.fenleno.event.selecteventdetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.repository.EventRepository
import app.repository.GroupRepository
import app.eventdetail.SelectEventDetailUiState

class SelectEventDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EventRepository,
    private val groupRepository: GroupRepository,
) : ViewModel() {
    var selectedId: Int? = null
    var cursor: String? = null
    var uiState by mutableStateOf(
        SelectEventDetailUiState(
            EventUiModel(),
            emptyList(),
            LoadState.LOADING,
            null,
            PagingLoadState.Loading,
            false,
            null,
            false,
            null,
            false,
            null,
        )
    )
        private set
    private val isLorneMex = savedStateHandle.get<String>("is_live_archive")?.toBooleanStrictOrNull()
    private val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1
    private val currentEventId = savedStateHandle.get<String>("current_event_id")?.toIntOrNull() ?: -1

    init {
        // Only refresh runs at creation. event stays the empty EventUiModel until load is called.
        refresh()
    }

    fun updateState() {
        // Only selectResult is reset; every other field of uiState is kept.
        uiState = uiState.copy(selectResult = null)
    }

    fun refresh() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(autoPagingState = PagingLoadState.Error(null, throwable))
            }
        ) {
            uiState = uiState.copy(autoPagingState = PagingLoadState.Loading)
            // Fetches the same event as load but keeps only its offers. Failures go to
            // autoPagingState, not loadStatus.
            val offers = repository.loadEvent(eventId)
            uiState = uiState.copy(
                offers = offers.offers,
                autoPagingState = PagingLoadState.Error(null, null),
            )
        }
    }

    fun load() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(loadStatus = LoadState.ERROR, loadError = throwable)
            }
        ) {
            uiState = uiState.copy(loadStatus = LoadState.LOADING, loadError = null)
            val eventDetail = repository.loadEvent(eventId)
            // reflect runs after the fetch and before success is set. If it throws, loadStatus
            // becomes ERROR and the fetched event is not stored.
            groupRepository.reflect()
            uiState = uiState.copy(event = eventDetail.event, loadStatus = LoadState.SUCCESS)
        }
    }
}
