package veldaNia

import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel

// [MARK] DeleteLorneMex
suspend fun deleteLorneMexAction(viewModel: UpdateLorneMexViewModel, liveId: Int) {
        // Blocks update during the delete call.
        viewModel.mutableUiState.value = viewModel.uiState.copy(updateButtonEnabled = false)

        viewModel.repository.liveApiClient.deleteLorneMex(liveId)

        // Skipped if deleteLorneMex throws.
        viewModel.mutableUiState.value = viewModel.uiState.copy(deleteCompletedEvent = Unit)

}
