/*
 * Sends an edit of an event to the repository, setting updateState to LOADING before the call and
 * SUCCESS after it. Once the call returns, it copies the event into form.
 */
package app.editevent

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

suspend fun saveEventChanges(viewModel: EditEventViewModel, active: Boolean) {
    viewModel.uiState.value = viewModel.currentState.copy(updateState = LoadState.LOADING)
    val form = viewModel.form
    val event = viewModel.currentState.event
    // Null is passed for each field whose edited value equals the loaded one.
    viewModel.repository.updateEvent(
        eventId = viewModel.eventId,
        title = if (form.title != event.title) event.title else null,
        description = if (form.description != event.description) event.description else null,
        judgement = if (form.judgement != event.judgement) event.judgement else null,
        prize = if (form.prize != event.prize) event.prize else null,
        imageUri = if (form.imageUri != event.imageUri) event.imageUri else null,
        groupId = null,
        isActive = if (event.isActive != active) active else null,
        startsAt = if (form.holdingPeriod != event.holdingPeriod) event.holdingPeriod?.first ?: 0L else null,
        endsAt = if (form.holdingPeriod != event.holdingPeriod) event.holdingPeriod?.last ?: 0L else null,
        judgeAt = if (form.judgeAt != event.judgeAt) event.judgeAt ?: 0L else null,
        requiresVideo = if (form.requiresVideo != event.requiresVideo) event.requiresVideo else null,
        requiresSongIdList = if (form.songs != event.songs) event.songs.map { it.id } else null,
    )
    viewModel.form = event
    // If updateEvent throws, the exception propagates before this line and updateState stays at
    // LOADING.
    viewModel.uiState.value = viewModel.currentState.copy(updateState = LoadState.SUCCESS)
}
