package app.selectevent2

import agreeterms.ui.AppUtils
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
            viewModel.repository.getEvents(
                isLorneMex = true,
                statuses = listOf(EventHoldingStatus.HELD.value),
                startsAt = viewModel.startsAt,
                songId = viewModel.songId,
                requiredVideo = viewModel.requiredVideo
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
        // The new page comes first, so when an id repeats, the copy from the new page is kept. For
        // example, existing [a, b] and a new page [b, c] give [b, c, a, b], which becomes [b, c,
        // a] if addIfAbsent returns true only for unseen ids.
        val wrappedLastValue = events + state.value.events

        val entryUniquenessSet = HashSet<String>()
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
