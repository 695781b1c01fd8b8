/*
 * Loads an event and the membership status for its group, writing LOADING first and then the
 * result into the view model's UI state.
 */
package app.eventdetail

import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel

/**
 * イベント詳細と、イベントのグループへの参加状態を取得して UI 状態に反映する。
 */
class LoadEventDetailTask(
    private val viewModel: SelectEventDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(loadState = LoadState.LOADING)
        val detail = viewModel.repository.eventApiClient
            .getEvent(viewModel.eventId)
        // songId takes the group's ID, or null when the event has no group; in that case let
        // yields null, which never equals ALREADY_MEMBER.
        viewModel.songId = detail.group?.id
        // グループが無ければ未参加扱い
        val isMember =
            detail.group?.let { viewModel.groupRepository.getRequestStatus2(it.id) } ==
                GroupRequestStatus.ALREADY_MEMBER
        // The state is read again after the suspending calls, so fields changed in the meantime
        // are kept; if a call throws, loadState stays LOADING.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            selectedEvent = EventUiModel(detail),
            loadState = LoadState.SUCCESS,
            groupName = detail.group?.name,
            isMember = isMember,
            buttonEnabled = viewModel.eventId != viewModel.currentEventId,
        )
    }
}
