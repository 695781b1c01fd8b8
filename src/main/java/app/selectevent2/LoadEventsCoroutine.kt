package app.selectevent2

import agreeterms.ui.AppUtils
import app.token.DateSerializer
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Event
import jp.co.oblato.fenleno.event.selectevent.SelectEventViewModel

internal suspend fun loadEvents(viewModel: SelectEventViewModel) {
    // Cursor of the page being requested; null means the first page.
    val label = viewModel.label
    var response =
        if (label != null) {
            viewModel.repository.eventApiClient.getNextEvents(label)
        } else {
            // Events the user can enter that are being held, filtered by song, start and video.
            viewModel.repository.eventApiClient.getEvents(
                isAvailableUser = true,
                holdingStatus = EventHoldingStatus.HELD.value.toString(),
                startsAt = viewModel.startsAt?.let { DateSerializer.formatTimestamp(it) },
                availableSongId = viewModel.songId,
                requiresVideo = viewModel.requiredVideo
            )
        }
    // A null next cursor means this was the last page, and it also makes the next call start over
    // from the first page.
    viewModel.label = response.next
    var events = response.results
    val state = viewModel.uiState
    val uiState = state.value

    val endOfPaginationReached = viewModel.label == null
    // A first page replaces the list. Later pages are merged with it.
    if (label != null) {
        // The new page goes after the loaded events; when an id repeats, the loaded copy is kept.
        val wrappedLastValue = state.value.events.filterIsInstance<Event>() + events

        val entryUniquenessSet = HashSet<Int>()
        val deduplicatedList = mutableListOf<Event>()
        wrappedLastValue.forEach { event ->
            if (AppUtils.addIfAbsent(event.id, entryUniquenessSet))
                deduplicatedList.add(event)
        }

        events = deduplicatedList
    }
    val loadState = PagingLoadState.NotLoading(endOfPaginationReached)
    state.value = uiState.copy(
        events = events,
        loadState = loadState
    )
}
