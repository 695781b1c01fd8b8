/*
 * Turns a row action into a pending confirmation by copying the view model's current state with
 * the tapped item placed in one confirmation field, leaving the others unchanged.
 */
package app.managemembers

import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

// Kind 0: onDeleteMemberButtonClick(Member)
// Kind 1: onApproveJoinRequestButtonClick(RequestedUser)
// Other kinds: onRejectJoinRequestButtonClick(RequestedUser)
class MemberActionReference(private val viewModel: ManageMembersViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> viewModel.uiState.value = viewModel.getState().copy(deleteMemberConfirmation = it as MemberItem)
            1 -> onRequestAction(it as RequestedUser)
            else -> onRequestAction(it as RequestedUser)
        }
    }

    /**
     * Invoke reaches this only for kinds above 0; kind 1 sets the approve field and any other kind
     * sets the reject field.
     */
    fun onRequestAction(it: RequestedUser) {
        when (kind) {
            1 -> viewModel.uiState.value = viewModel.getState().copy(approveJoinRequestConfirmation = it)
            else -> viewModel.uiState.value = viewModel.getState().copy(rejectJoinRequestConfirmation = it)
        }
    }
}
