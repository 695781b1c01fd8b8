package jp.co.oblato.fenleno.event.selecteventdetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.launch
import app.repository.EventRepository
import app.repository.GroupRepository
import app.eventdetail.LoadEventDetailTask
import app.eventdetail.SelectEventDetailExceptionHandler
import app.eventdetail.SelectEventDetailUiState
import app.eventdetail.copy
import app.eventdetail.loadEventMovies

class SelectEventDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: EventRepository,
    val groupRepository: GroupRepository,
) : ViewModel() {
    val uiState: MutableState<SelectEventDetailUiState> = mutableStateOf(
        SelectEventDetailUiState(
            EventUiModel(),
            emptyList<Any>(),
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
    val isLorneMex = savedStateHandle.get<String>("is_live_archive")?.toBooleanStrictOrNull()
    val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1
    val currentEventId = savedStateHandle.get<String>("current_event_id")?.toIntOrNull() ?: -1
    /**
     * Id of the event's group, known once the event has loaded; null when it has none.
     */
    var songId: Int? = null
    /**
     * URL of the next page of entry movies; null before the first page and after the last.
     */
    var label: String? = null

    init {
        getEventAndGroupRequestStatus()
    }

    fun getEventAndGroupRequestStatus() {
        viewModelScope.launch(SelectEventDetailExceptionHandler(this, 0)) { LoadEventDetailTask(this@SelectEventDetailViewModel)() }
    }

    fun getMovies() {
        viewModelScope.launch(SelectEventDetailExceptionHandler(this, 1)) { loadEventMovies(this@SelectEventDetailViewModel) }
    }

    /**
     * Hides the join-group dialog; every other field of uiState is kept.
     */
    fun updateState() {
        uiState.value = uiState.value.copy(joinGroupDialog = null)
    }
}
