package jp.co.oblato.fenleno.event.ranking

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eventranking.SetEventRankingUiModel
import app.garnera.SetEventRankingUiState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.repository.EventRepository

class SetEventRankingViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EventRepository,
) : ViewModel() {
    /**
     * Null requests the first page; each page's nextCursor replaces it.
     */
    var cursor: String? = null
    var uiState by mutableStateOf(
        SetEventRankingUiState(
            emptyList(),
            0,
            emptyList(),
            PagingLoadState.Loading,
            null,
            null,
            false,
        )
    )
        private set
    private val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1
    var entries: List<SetEventRankingUiModel> = emptyList()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(
                    loadStatus = PagingLoadState.Error(null, throwable),
                    loadError = throwable,
                )
            }
        ) {
            uiState = uiState.copy(loadStatus = PagingLoadState.Loading, loadError = null)
            val page = repository.loadEventRanking(eventId, cursor)
            cursor = page.nextCursor
            // Each call appends the page after cursor, so entries grows across calls. A successful
            // page leaves loadStatus as Error with both causes null.
            entries = entries + page.items
            uiState = uiState.copy(
                entries = entries,
                loadStatus = PagingLoadState.Error(null, null),
            )
        }
    }
}
