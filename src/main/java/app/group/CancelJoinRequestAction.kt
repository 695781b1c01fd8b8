package app.group

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.group.GroupViewModel

/** Cancels the pending join request for the group and updates the group state of [GroupViewModel]. */
class CancelJoinRequestAction(
    private val viewModel: GroupViewModel,
    private val groupId: Int
) {
    suspend operator fun invoke() {
        // The join button stays disabled while the cancel request is in flight, which blocks
        // repeated taps.
        viewModel.groupState.value = viewModel.getGroupState().copy(actionButtonEnabled = false)
        viewModel.groupRepository.groupApiClient.cancelJoinRequest(groupId)
        // The state is re-read rather than reusing the earlier copy, so changes made during the
        // request are kept.
        viewModel.groupState.value = viewModel.getGroupState().copy(
            requestStatus = GroupRequestStatus.NO_REQUEST,
            actionButtonEnabled = true
        )
    }
}
