/*
 * Sends a new archive publish type for one live as a suspend action, and adds a copy extension on
 * UpdateLorneMexUiState that rebuilds the state with only the named fields changed. The action
 * disables the update button, builds a request from the publish type's value, awaits the client's
 * update call, and then sets an update-completed event for the screen to consume.
 */
package veldaNia

import jp.co.oblato.fenleno.data.api.client.LiveApiClient
import jp.co.oblato.fenleno.data.entity.PublishType
import jp.co.oblato.fenleno.lornemex.detail.update.UpdateLorneMexViewModel
import kotlinx.coroutines.CoroutineScope

// [MARK] UpdateLorneMex
class UpdateLorneMexAction(
    private val viewModel: UpdateLorneMexViewModel,
    private val liveId: Int,
    private val publishType: PublishType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The button is disabled before the request is sent, and nothing in this method turns it
        // back on if the call throws.
        viewModel.state.value = viewModel.uiState().copy(updateButtonEnabled = false)
        val request = LiveApiClient.UpdateLorneMexRequest(
            archivePublishType = publishType.value
        )
        viewModel.repository.liveApiClient.updateLorneMex(liveId, request)
        // Set only after updateLorneMex returns without throwing.
        viewModel.state.value = viewModel.uiState().copy(updateCompletedEvent = Unit)
    }
}

/** The Kotlin form of the state's copy$default: each argument left out keeps the old value. */
fun UpdateLorneMexUiState.copy(
    liveTitle: String = this.liveTitle,
    availablePublishTypes: List<PublishType> = this.availablePublishTypes as List<PublishType>,
    publishType: PublishType? = this.publishType,
    updateButtonEnabled: Boolean = this.updateButtonEnabled,
    publishTypesDialog: Unit? = this.publishTypesDialog,
    deleteDialog: Unit? = this.deleteDialog,
    updateCompletedEvent: Unit? = this.updateCompletedEvent,
    deleteCompletedEvent: Unit? = this.deleteCompletedEvent,
    error: Throwable? = this.error,
) = UpdateLorneMexUiState(
    liveTitle, availablePublishTypes, publishType, updateButtonEnabled, publishTypesDialog, deleteDialog,
    updateCompletedEvent, deleteCompletedEvent, error,
)
