/*
 * Starts the confirmed approve (kind 0) or reject (any other kind) of one join request in the view
 * model's scope. Both branches read "group_id" from the saved state, and when it is absent nothing
 * is launched. Failures go to a ManageMembersConfirmExceptionHandler built with the same user and
 * with 0 or 1, matching the branch.
 */
package app.managemembers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

internal class JoinRequestClickAction(val viewModel: ManageMembersViewModel, val user: RequestedUser, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.savedStateHandle.get<Int>("group_id")?.let { groupId ->
                    viewModel.viewModelScope.launch(ManageMembersConfirmExceptionHandler(viewModel, user, 0)) {
                        approveJoinRequest(user, viewModel, groupId)
                    }
                }
            }

            else -> {
                viewModel.savedStateHandle.get<Int>("group_id")?.let { groupId ->
                    viewModel.viewModelScope.launch(ManageMembersConfirmExceptionHandler(viewModel, user, 1)) {
                        rejectJoinRequest(user, viewModel, groupId)
                    }
                }
            }
        }
    }
}
