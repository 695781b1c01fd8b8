package app.managemembers

import jp.co.oblato.fenleno.group.settings.managemembers.ManageMembersViewModel

// Kind 0 -> clears the approve confirmation
// Kind 1 -> clears the reject confirmation
// Other kinds -> clears the delete confirmation
class ResetPagingStateAction(private val viewModel: ManageMembersViewModel, private val state: ManageMembersUiState, private val kind: Int) : () -> Unit {
    /**
     * Copies the captured state, not viewModel.uiState, so any change made after capture is
     * overwritten.
     */
    override fun invoke() {
        when (kind) {
            0 -> viewModel.uiState.value = state.copy(approveJoinRequestConfirmation = null)
            1 -> viewModel.uiState.value = state.copy(rejectJoinRequestConfirmation = null)
            else -> viewModel.uiState.value = state.copy(deleteMemberConfirmation = null)
        }
    }
}
