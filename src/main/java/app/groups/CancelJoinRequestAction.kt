package app.groups

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import kotlinx.coroutines.CoroutineScope

/** Withdraws the join request for [stateHolder]; the item is disabled while the request runs. */
class CancelJoinRequestAction(
    val stateHolder: ResultGroup,
    val viewModel: GroupsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the call throws, the item stays disabled and its status is unchanged.
        stateHolder.setEnabled(false)
        viewModel.groupRepository.groupApiClient.cancelJoinRequest(stateHolder.id)
        // The status resets only after the call returns.
        stateHolder.setRequestStatus(GroupRequestStatus.NO_REQUEST)
        stateHolder.setEnabled(true)
    }
}
