package veldaNia

import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel

// Clears one pending event on the captured state: kind 0 the publish type dialog, else the delete dialog
internal class UpdateLorneMexStateUpdater(
    private val viewModel: UpdateLorneMexViewModel,
    private val state: UpdateLorneMexUiState,
    private val kind: Int
) : () -> Unit {
    /**
     * The copy is built from the state captured at construction, so changes made after capture are
     * overwritten.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> viewModel.state.value = state.copy(publishTypesDialog = null)
            else -> viewModel.state.value = state.copy(deleteDialog = null)
        }
    }

}
