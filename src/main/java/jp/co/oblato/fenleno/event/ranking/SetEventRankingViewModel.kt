package jp.co.oblato.fenleno.event.ranking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garnera.LoadRankingPageAction
import app.garnera.SetEventRankingExceptionHandler
import app.garnera.SetEventRankingUiState
import app.garnera.UpdateEventRankingAction
import app.garnera.copy
import jp.co.oblato.fenleno.data.entity.GarneRa
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import kotlinx.coroutines.launch
import app.repository.EventRepository

class SetEventRankingViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: EventRepository,
) : ViewModel() {
    val mutableUiState: MutableState<SetEventRankingUiState> = mutableStateOf(
        SetEventRankingUiState(emptyList<Any>(), 0, emptyList<Any>(), PagingLoadState.Loading, null, null, false)
    )
    val uiState: SetEventRankingUiState get() = mutableUiState.value
    /**
     * URL of the next page of entries; null before the first page and after the last.
     */
    var label: String? = null
    /**
     * The ranking as loaded; isUpdated tells whether the shown ranking differs from it.
     */
    var entries: List<EventRanking> = emptyList()
    val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1

    init {
        getEventEntries()
    }

    fun getEventEntries() {
        viewModelScope.launch(SetEventRankingExceptionHandler(this, 0)) { LoadRankingPageAction(this@SetEventRankingViewModel).load(this) }
    }

    /**
     * Gives user the rank; picking the rank the user already has only closes the dialog.
     */
    fun updateGarneRa(user: User, garneRa: GarneRa) {
        val current = uiState.eventRanking.filterIsInstance<EventRanking>().find { it.user.id == user.id }?.garneRa ?: GarneRa.NONE
        if (garneRa == current) {
            mutableUiState.value = uiState.copy(setGarneRaDialog = null)
        } else {
            viewModelScope.launch(SetEventRankingExceptionHandler(this, 1)) { UpdateEventRankingAction(this@SetEventRankingViewModel, garneRa, user).update() }
        }
    }
}
