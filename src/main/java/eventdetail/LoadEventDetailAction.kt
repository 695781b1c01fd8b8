/*
 * Fetches one event by the view model's eventId and publishes it, setting loadState to LOADING
 * before the request and SUCCESS after. If getEvent throws, loadState stays LOADING.
 */
package eventdetail

import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.LoadState
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel

internal suspend fun EventDetailViewModel.loadEventDetailAction() {
    uiState.value = uiState.value.copy(loadState = LoadState.LOADING)
    val event = repository.eventApiClient.getEvent(eventId)
    uiState.value = uiState.value.copy(
        event = EventUiModel(event),
        eventRanking = event.ranking,
        loadState = LoadState.SUCCESS
    )
    // items is set only after uiState already holds the new event.
    items = event.requiresSongs
}
