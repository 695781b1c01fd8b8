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
        // The button is disabled for the duration of the request, so only one join request runs at
        // a time.
        viewModel.mutableGroupState.value = viewModel.getGroupState().copy(isJoinButtonEnabled = false)
        val result =
            viewModel.groupRepository.requestJoinGroup(groupId, LoginRequiredAction.GROUP_DETAIL_JOIN)
        // The sent event fires for every result except NO_REQUEST. For example, ALREADY_MEMBER
        // also sets it.
        viewModel.mutableGroupState.value = viewModel.getGroupState().copy(
            isJoinButtonEnabled = true,
            requestStatus = result,
            joinRequestSentEvent = if (result != GroupRequestStatus.NO_REQUEST) Unit else null
        )
        // Clearing the loaded flags forces feeds, comments and events to be fetched again, now
        // with member access.
        if (result == GroupRequestStatus.ALREADY_MEMBER) {
            viewModel.feedsLoaded = false
            viewModel.commentsLoaded = false
            viewModel.eventsLoaded = false
            viewModel.updateNotifications(loadFeeds = true)
        }
    }
}
