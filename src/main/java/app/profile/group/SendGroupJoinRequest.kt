/*
 * Sends a join request for one group row. Because the item is changed in place, each
 * self-assignment of uiState notifies observers so the row redraws. If the returned status is
 * anything other than NO_REQUEST, the state is copied with groupCautionsDialog set so the dialog
 * shows.
 */
package app.profile.group

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.profile.group.UserGroupsViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks to join the row's group; the button is off while the request runs. */
class SendGroupJoinRequest(
    private val item: UserGroupItem,
    private val viewModel: UserGroupsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.buttonEnabled = false
        // Assigning the same value still dispatches to LiveData observers; without it, the
        // disabled button would not be drawn.
        viewModel.uiState.value = viewModel.uiState.value

        item.requestStatus = viewModel.groupRepository.joinGroup(item.id, LoginRequiredAction.USER_GROUPS_JOIN)
        item.buttonEnabled = true
        viewModel.uiState.value = viewModel.uiState.value
        if (item.requestStatus != GroupRequestStatus.NO_REQUEST) {
            viewModel.uiState.value = viewModel.uiState.value?.copy(groupCautionsDialog = Unit)
        }
    }
}
