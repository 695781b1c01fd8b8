package jp.co.oblato.fenleno.group.detail

import app.group.GroupUiState
import jp.co.oblato.fenleno.group.GroupViewModel

/**
 * Clears one nullable entry of the given UI state, chosen by [kind], and publishes the result.
 */
internal class GroupDetailUpdateLambda(
    private val viewModel: GroupViewModel,
    private val uiState: GroupUiState,
    private val kind: Int
): Function0<Unit> {
    override fun invoke() {
        // This copies the uiState captured at construction, not the current one, so changes made
        // since then are overwritten. Any kind above 2 clears actionDialog.
        when (kind) {
            0 -> viewModel.uiState = uiState.copy(error = null)
            1 -> viewModel.uiState = uiState.copy(message = null)
            2 -> viewModel.uiState = uiState.copy(confirmDialog = null)
            else -> viewModel.uiState = uiState.copy(actionDialog = null)
        }
    }
}
