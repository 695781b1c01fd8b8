/*
 * Loads one page of group events, the first page by group id or a continuation from the next value
 * kept in viewModel.groupImageUrl. It wraps each event with the group's image URL and publishes
 * the events state, appending the page when it continues an earlier one.
 */
package app.group

import app.group2.GroupEventUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.GroupViewModel

class LoadGroupEvents(private val viewModel: GroupViewModel, private val groupId: Int) {

    suspend operator fun invoke() {
        // Captured before groupImageUrl is replaced below, because that field decides both which
        // endpoint to call and whether to append.
        val isPreviousLoading = viewModel.groupImageUrl != null
        val apiResponse = viewModel.groupImageUrl?.let {
            viewModel.liveRepository.eventApiClient.getNextEvents(it)
        } ?: viewModel.liveRepository.eventApiClient.getEvents(groupId = groupId)
        // Storing next here makes the following invoke fetch the next page, and a null next makes
        // it restart from the first page.
        viewModel.groupImageUrl = apiResponse.next
        val events = apiResponse.results.map {
            // Every event on the page gets the same image URL, the one held in the current group
            // state.
            GroupEventUiModel(viewModel.getGroupState().imageUrl, it)
        }
        var eventsState = viewModel.getEventsState().copy(
            loadState = PagingLoadState.NotLoading(viewModel.groupImageUrl == null),
            events = events
        )
        // distinctBy keeps the first occurrence, so an event already shown wins over a newly
        // fetched duplicate.
        if (isPreviousLoading) {
            // Append the new page to the events already shown, dropping duplicates
            eventsState = eventsState.copy(
                events = (viewModel.getEventsState().events.filterIsInstance<GroupEventUiModel>() + events).distinctBy { it.id }
            )
        }
        viewModel.eventsState.value = eventsState
        viewModel.groupState.value = viewModel.getGroupState().copy(refreshing = false)
    }

}
