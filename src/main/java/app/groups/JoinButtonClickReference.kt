/*
 * Handles a click on a group's join button by branching on its current request status. It either
 * launches the join request or opens a dialog by copying the UI state with that group set.
 */
package app.groups

import androidx.lifecycle.viewModelScope
import jp.co.oblato.fenleno.search.group.GroupsViewModel
import kotlinx.coroutines.launch

class JoinButtonClickReference(
    private val viewModel: GroupsViewModel,
) : (ResultGroup) -> Unit {
    override fun invoke(group: ResultGroup) {
        // Status ordinal 0 sends a join request; 1 and 2 open the leave and cancel-request dialogs.
        when (group.requestStatus.value.ordinal) {
            0 -> viewModel.viewModelScope.launch(
                context = GroupsLoadErrorHandler(group, viewModel, 1),
                block = JoinGroupAction(group, viewModel)
            )
            // Dialogs are shown by replacing the whole state object, so observers of
            // mutableUiState receive a new value.
            1 -> viewModel.mutableUiState.value =
                viewModel.uiState.copy(leaveDialog = group)
            2 -> viewModel.mutableUiState.value =
                viewModel.uiState.copy(cancelJoinRequestDialog = group)
            else -> {}
        }
    }
}
