/*
 * Joins the event's group through the view model's group repository, publishing a loading join
 * state for the duration of the call and success once it returns.
 */
package app.eventdetail

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.event.selecteventdetail.SelectEventDetailViewModel

suspend fun joinEventGroup(
    viewModel: SelectEventDetailViewModel,
    groupId: Int
) {
    // The loading state is set before the suspending call, so observers see it while the join
    // request is in flight.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        joinState = LoadState.LOADING
    )
    val result = viewModel.groupRepository.joinGroup(groupId, LoginRequiredAction.GROUP_DETAIL_JOIN)
    val alreadyMember = result == GroupRequestStatus.ALREADY_MEMBER
    viewModel.uiState.value = viewModel.uiState.value.copy(
        joinState = LoadState.SUCCESS,
        isMember = alreadyMember
    )
}
