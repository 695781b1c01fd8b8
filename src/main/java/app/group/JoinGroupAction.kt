/*
 * Sends a join request for one group and copies the outcome into the view model's group state. The
 * action button is disabled before the suspending call and enabled again, together with the
 * returned request status, after it. When the result is ALREADY_MEMBER, the feeds, comments and
 * events flags are cleared before the group is reloaded.
 */
package app.group

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.group.GroupViewModel

/** Requests to join the group and updates the group state of [GroupViewModel] with the result. */
class JoinGroupAction(
    private val viewModel: GroupViewModel,
    private val groupId: Int
) {
    suspend operator fun invoke() {
        viewModel.groupState.value = viewModel.getGroupState().copy(actionButtonEnabled = false)
        val result =
            viewModel.groupRepository.joinGroup(groupId, LoginRequiredAction.GROUP_DETAIL_JOIN)
        // The state is read again instead of reusing the earlier copy, so changes made during the
        // suspending call are kept.
        viewModel.groupState.value = viewModel.getGroupState().copy(
            actionButtonEnabled = true,
            requestStatus = result
        )
        if (result == GroupRequestStatus.ALREADY_MEMBER) {
            viewModel.feedsLoaded = false
            viewModel.commentsLoaded = false
            viewModel.eventsLoaded = false
            viewModel.loadGroup(true)
        }
    }
}
