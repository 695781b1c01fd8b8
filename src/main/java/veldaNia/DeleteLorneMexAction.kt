/*
 * Runs a live deletion as a suspend action: it disables the update button, calls the API client's
 * delete for the stored id, then posts a delete-completed event into the state.
 */
package veldaNia

import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel
import kotlinx.coroutines.CoroutineScope

// [MARK] DeleteLorneMex
class DeleteLorneMexAction(private val viewModel: UpdateLorneMexViewModel, private val liveId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.value = viewModel.uiState().copy(updateButtonEnabled = false)
        viewModel.repository.liveApiClient.deleteLorneMex(liveId)
        // Skipped if deleteLorneMex throws.
        viewModel.state.value = viewModel.uiState().copy(deleteCompletedEvent = Unit)
    }
}
