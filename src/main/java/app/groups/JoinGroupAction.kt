/*
 * Suspending callback that disables the item, asks the repository to join the group, stores the
 * returned status on the item and re-enables it, then flags the caution dialog in UI state when
 * that status is anything but NO_REQUEST.
 */
package app.groups

import jp.co.oblato.fenleno.data.entity.GroupRequestStatus
import jp.co.oblato.fenleno.data.entity.LoginRequiredAction
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import kotlinx.coroutines.CoroutineScope

/** Asks to join the group of [stateHolder]; the item is disabled while the request runs. */
class JoinGroupAction(
    val stateHolder: ResultGroup,
    val viewModel: GroupsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.setEnabled(false)
        val loginRequiredAction = LoginRequiredAction.SEARCH_GROUPS_JOIN
        val status = viewModel.groupRepository.joinGroup(stateHolder.id, loginRequiredAction)
        stateHolder.setRequestStatus(status)
        stateHolder.setEnabled(true)
        // For example, NO_REQUEST leaves the UI state untouched, while any other status sets
        // groupCautionsDialog.
        if (status != GroupRequestStatus.NO_REQUEST) {
            viewModel.mutableUiState.value = viewModel.uiState.copy(groupCautionsDialog = Unit)
        }
    }
}
