/*
 * Suspending callback that deletes the membership through the repository and marks the group as
 * having no request, keeping the item disabled meanwhile.
 */
package app.groups

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import kotlinx.coroutines.CoroutineScope

/** Removes the membership for [stateHolder] and resets its request status. */
class GroupRequestResetAction(
    val stateHolder: ResultGroup,
    val viewModel: GroupsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.setEnabled(false)
        // If this throws, the lines below don't run and the item stays disabled.
        viewModel.groupRepository.deleteGroupMember(stateHolder.id)
        stateHolder.setRequestStatus(GroupRequestStatus.NO_REQUEST)
        stateHolder.setEnabled(true)
    }
}
