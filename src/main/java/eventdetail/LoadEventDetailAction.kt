package eventdetail

import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel

internal suspend fun EventDetailViewModel.loadEventDetailAction() {
    uiState.value = currentState.copy(loadState = LoadState.LOADING)
    // If getEvent throws, nothing after it runs and loadState stays LOADING.
    val event = repository.api.getEvent(eventId)
    uiState.value = currentState.copy(
        event = EventUiModel(event = event),
        eventRanking = event.ranking,
        loadState = LoadState.SUCCESS
    )
    // Assigned only after the success state has been published.
    isLoading = event.requiresSongs
}
