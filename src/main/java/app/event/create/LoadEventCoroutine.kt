package app.event.create

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import kotlinx.coroutines.CoroutineScope

class LoadEventCoroutine(
    private val viewModel: CreateEventViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // LOADING is published before the repository call. If createEvent throws, no SUCCESS write
        // follows and the state stays LOADING.
        viewModel.uiState.value = viewModel.currentState.copy(createState = LoadState.LOADING)
        // A blank or whitespace-only title is sent as null rather than as an empty string.
        val eventDescription = viewModel.currentState.event.title.ifBlank { null }
        val eventUseCase = viewModel.repository
        // A missing period or deadline is sent as 0L. Songs are sent as ids only.
        eventUseCase.createEvent(
            viewModel.currentState.event.description,
            viewModel.currentState.event.judgement,
            viewModel.currentState.event.prize,
            eventDescription,
            viewModel.currentState.event.imageUri,
            viewModel.groupId,
            enabled,
            viewModel.currentState.event.period?.first ?: 0L,
            viewModel.currentState.event.period?.last ?: 0L,
            viewModel.currentState.event.deadline ?: 0L,
            viewModel.currentState.event.requiresVideo,
            viewModel.currentState.event.songs.map { it.id },
        )

        viewModel.uiState.value = viewModel.currentState.copy(createState = LoadState.SUCCESS)
    }
}
