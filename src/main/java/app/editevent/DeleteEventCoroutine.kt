package app.editevent

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

/** Deletes the edited event; deleteState ends SUCCESS only after the server accepts it. */
class DeleteEventCoroutine(private val viewModel: EditEventViewModel) {
    suspend fun delete() {
        viewModel.uiState.value = viewModel.currentState.copy(deleteState = LoadState.LOADING, deleteEventDialog = null)
        val response = viewModel.repository.eventApiClient.deleteEvent(viewModel.eventId)
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
        viewModel.uiState.value = viewModel.currentState.copy(deleteState = LoadState.SUCCESS)
    }
}
