/*
 * A click callback that launches a coroutine in the view model scope. Kind 0 runs
 * GroupRequestResetAction with error code 2, and any other kind runs CancelJoinRequestAction with
 * code 0. Failures reach the GroupsLoadErrorHandler placed in the coroutine context.
 */
package app.groups

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import kotlinx.coroutines.launch

internal class GroupRequestAction(
    private val viewModel: GroupsViewModel,
    private val group: ResultGroup,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.viewModelScope.launch(
                context = GroupsLoadErrorHandler(group, viewModel, 2),
                block = GroupRequestResetAction(group, viewModel)
            )
            else -> viewModel.viewModelScope.launch(
                context = GroupsLoadErrorHandler(group, viewModel, 0),
                block = CancelJoinRequestAction(group, viewModel)
            )
        }
    }
}
