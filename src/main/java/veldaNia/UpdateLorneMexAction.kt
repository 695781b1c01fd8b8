package veldaNia

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel

// [MARK] UpdateLorneMex
suspend fun updateLorneMexAction(viewModel: UpdateLorneMexViewModel, liveId: Int, publishType: PublishType) {
        // The button stays disabled from here on, because nothing in this function enables it
        // again.
        viewModel.mutableUiState.value = viewModel.uiState.copy(updateButtonEnabled = false)

        val request = LiveApiClient.UpdateLorneMexRequest(
            publishType = publishType.value
        )

        viewModel.repository.liveApiClient.updateLorneMex(liveId, request)

        // Set only after updateLorneMex returns without throwing.
        viewModel.mutableUiState.value = viewModel.uiState.copy(updateCompletedEvent = Unit)

}
