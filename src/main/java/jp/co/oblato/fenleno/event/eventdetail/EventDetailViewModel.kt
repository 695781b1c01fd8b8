package jp.co.oblato.fenleno.event.eventdetail

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editevent.EventUiModel
import eventdetail.EventDetailUiState
import eventdetail.EventMovieUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.repository.AccountRepository
import app.repository.EventRepository

class EventDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: EventRepository,
    private val accountRepository: AccountRepository,
) : ViewModel() {
    /**
     * Cursor for refresh. Null requests the first page, and each page's nextCursor replaces it.
     */
    var cursor: String? = null
    var uiState by mutableStateOf(
        EventDetailUiState(
            event = EventUiModel(),
            offers = emptyList(),
            movies = emptyList(),
            loadStatus = LoadState.LOADING,
            autoPagingState = PagingLoadState.Loading,
            showFab = false,
            loadError = null,
        )
    )
        private set
    /**
     * Running list of every movie page fetched so far. uiState.movies is replaced with it after
     * each page.
     */
    var movies: List<EventMovieUiModel> = emptyList()
    /**
     * -1 when "event_id" is missing or not a number.
     */
    val eventId = savedStateHandle.get<String>("event_id")?.toIntOrNull() ?: -1

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(loadStatus = LoadState.ERROR, loadError = throwable)
            }
        ) {
            uiState = uiState.copy(loadStatus = LoadState.LOADING, loadError = null)
            // Only event and offers come from this call. Movies are filled by refresh, which init
            // does not call.
            val eventDetail = repository.getEvent(eventId)
            uiState = uiState.copy(
                event = eventDetail.event,
                offers = eventDetail.offers,
                loadStatus = LoadState.SUCCESS,
            )
        }
    }

    fun refresh() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                uiState = uiState.copy(autoPagingState = PagingLoadState.Error(null, throwable))
            }
        ) {
            uiState = uiState.copy(autoPagingState = PagingLoadState.Loading)
            // refresh fetches the page after cursor and appends it; neither cursor nor movies is
            // reset here.
            val page = repository.getEventMovies(eventId, cursor)
            cursor = page.nextCursor
            movies = movies + page.items
            uiState = uiState.copy(
                movies = movies,
                autoPagingState = PagingLoadState.Error(null, null),
            )
        }
    }
}
