package app.events2

import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Event
import jp.co.oblato.fenleno.home.event.EventsViewModel
import kotlinx.coroutines.CoroutineScope

class LoadEventsCoroutine(private val viewModel: EventsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A non-null value is the cursor for the next page; null means a fresh first load.
        val cursor = viewModel.selectedFilter

        val page = if (cursor != null) {
            viewModel.repository.eventApiClient.getNextEvents(cursor)
        } else {
            viewModel.repository.getEvents(
                status = listOf(EventHoldingStatus.BEFORE.value, EventHoldingStatus.HELD.value),
            )
        }

        // A null next cursor marks the end of pagination.
        viewModel.selectedFilter = page.next
        val loadState = PagingLoadState.NotLoading(viewModel.selectedFilter == null)
        val events = page.results
        val state = viewModel.currentState()
        viewModel.state.value = state.copy(
            // Fetched results are appended; for a repeated id the new copy is kept in the old place.
            events = if (cursor != null) (state.events + events).associateBy { it.id }.values.toList() else events,
            loadState = loadState,
            refreshing = false,
        )
    }
}

/** The Kotlin form of the state's copy$default: each argument left out keeps the old value. */
fun EventsUiState.copy(
    events: List<Event> = this.events,
    loadState: PagingLoadState = this.loadState,
    refreshing: Boolean = this.refreshing,
    error: Throwable? = this.error,
) = EventsUiState(error, events, loadState, refreshing)
