/*
 * Submits the event being built in CreateEventViewModel through its repository. createState is
 * marked LOADING before the call and SUCCESS after the call returns.
 */
package app.event.create

import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.createevent.CreateEventViewModel
import kotlinx.coroutines.CoroutineScope

class LoadEventCoroutine(
    private val viewModel: CreateEventViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.uiState.value = viewModel.currentState.copy(createState = LoadState.LOADING)
        // The event is read once, after LOADING is set, so edits made while the request runs are
        // not sent.
        val event = viewModel.currentState.event
        // A blank prize is sent as null, and the constructor's enabled flag is passed as isActive.
        val eventUseCase = viewModel.repository
        // A missing period or judging time is sent as 0L. Songs are sent as ids only.
        eventUseCase.createEvent(
            title = event.title,
            description = event.description,
            judgement = event.judgement,
            prize = event.prize.ifBlank { null },
            imageUri = event.imageUri,
            groupId = viewModel.groupId,
            isActive = enabled,
            startsAt = event.holdingPeriod?.first ?: 0L,
            endsAt = event.holdingPeriod?.last ?: 0L,
            judgeAt = event.judgeAt ?: 0L,
            requiresVideo = event.requiresVideo,
            requiresSongIdList = event.songs.map { it.id },
        )

        // Reached only if createEvent returns normally; if it throws, createState stays LOADING.
        viewModel.uiState.value = viewModel.currentState.copy(createState = LoadState.SUCCESS)
    }
}
