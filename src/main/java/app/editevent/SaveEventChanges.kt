package app.editevent

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.editevent.EditEventViewModel

suspend fun saveEventChanges(viewModel: EditEventViewModel, active: Boolean) {
    // If updateEvent throws, the state stays LOADING, because SUCCESS is set only after the call
    // returns.
    viewModel.uiState.value = viewModel.currentUiState().copy(loadState = LoadState.LOADING)
    val form = viewModel.form
    val state = viewModel.currentUiState()
    val event = state.event
    // Null is passed for each field whose form value equals the event's value.
    val name = if (form.name != event.name) event.name else null
    val description = if (form.description != event.description) event.description else null
    val movieExplanation = if (form.movieExplanation != event.movieExplanation) event.movieExplanation else null
    val place = if (form.place != event.place) event.place else null
    val imageUri = if (form.imageUri != event.imageUri) event.imageUri else null
    val groupId = viewModel.groupId
    viewModel.repository.run {
        updateEvent(
            eventId = viewModel.eventId,
            name = name,
            description = description,
            movieExplanation = movieExplanation,
            place = place,
            imageUri = imageUri,
            groupId = groupId,
            active = if (event.isActive != active) active else null,
            start = if (form.period != event.period) event.period?.start ?: 0L else null,
            end = if (form.period != event.period) event.period?.endInclusive ?: 0L else null,
            applicationDeadline = if (form.applicationDeadline != event.applicationDeadline) event.applicationDeadline ?: 0L else null,
            isApplicationEnable = if (form.isApplicationEnabled != event.isApplicationEnabled) event.isApplicationEnabled else null,
            songIds = if (form.songs != event.songs) ArrayList(event.songs.map { it.id }) else null
        )
    }
    viewModel.uiState.value = viewModel.currentUiState().copy(loadState = LoadState.SUCCESS)
}
