package app.events2

import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.event.EventsViewModel

internal suspend fun EventsViewModel.loadEventsCoroutine() {
    // A non-null value is the cursor for the next page; null means a fresh first load.
    val blockVeryMuchTheRequest = selectedFilter

    val page = if (blockVeryMuchTheRequest != null) {
        repository.eventApiClient.getNextEvents(blockVeryMuchTheRequest)
    } else {
        repository.getEvents(
            status = listOf(EventHoldingStatus.BEFORE.value, EventHoldingStatus.HELD.value),
        )
    }

    // A null next cursor marks the end of pagination.
    selectedFilter = page.next
    val loadState = PagingLoadState.NotLoading(endOfPaginationReached = selectedFilter == null)
    val events = page.results
    val state = state.copy(
        events = if (blockVeryMuchTheRequest != null) {
            (events + state.events).run forEachCollection@{
                return@forEachCollection distinctBy { it.id }
            }
        } else {
            events
        },
        loadState = loadState,
        refreshing = false,
    )
    uiState.value = state
}
