package app.groups

import jp.co.oblato.fenleno.search.group.GroupsViewModel

/**
 * Sets the view model's state to [state] with one of its nullable fields cleared, chosen by [kind].
 */
class ResetStateAction(
    private val viewModel: GroupsViewModel,
    private val state: GroupsUiState,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Any kind other than 0 or 1 clears leaveConfirmationGroup.
        when (this.kind) {
            // Copies the captured state, so changes made to uiState after it was captured are
            // overwritten.
            0 -> viewModel.mutableUiState.value = state.copy(groupCautionsDialog = null)
            1 -> viewModel.mutableUiState.value = state.copy(cancelJoinRequestDialog = null)
            else -> viewModel.mutableUiState.value = state.copy(leaveDialog = null)
        }
    }
}
