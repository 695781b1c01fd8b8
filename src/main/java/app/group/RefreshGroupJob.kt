/*
 * Removes the group membership through the repository, then resets the view model to a non-member
 * state. The feed and comment cursors are cleared, the status becomes NO_REQUEST, the comments are
 * emptied and marked private, and the feeds are reloaded.
 */
package app.group

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.group.GroupViewModel

class RefreshGroupJob(private val viewModel: GroupViewModel, private val groupId: Int) {

    suspend operator fun invoke() {
        // The action button is disabled while the delete call runs and is re-enabled only after it
        // returns.
        viewModel.groupState.value = viewModel.getGroupState().copy(
            actionButtonEnabled = false
        )

        viewModel.groupRepository.deleteGroupMember(groupId)

        // Clearing the cursors makes the next feed and comment loads start from the first page.
        viewModel.groupName = null
        viewModel.groupDescription = null
        viewModel.liveAvailability = null
        viewModel.loaded = false
        viewModel.groupState.value = viewModel.getGroupState().copy(
            requestStatus = GroupRequestStatus.NO_REQUEST,
            actionButtonEnabled = true,
            broadcastingLive = null,
            isEnableToBroadcastingLive = false
        )
        viewModel.commentsState.value = viewModel.getCommentsState().copy(
            loadState = PagingLoadState.NotLoading(true),
            comments = emptyList<Any>(),
            isPrivateContents = true
        )
        // Called last, once the status is NO_REQUEST and the feed cursor is null.
        viewModel.loadFeeds()
    }

}
