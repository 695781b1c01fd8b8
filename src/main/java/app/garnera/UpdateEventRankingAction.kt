/*
 * Sets or clears one user's rank for the event on the server. It then mirrors the change in a copy
 * of the eventRanking list, writes that list to the UI state and closes the dialog.
 */
package app.garnera

import jp.co.oblato.fenleno.data.api.client.EventApiClient
import jp.co.oblato.fenleno.data.entity.GarneRa
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel

class UpdateEventRankingAction(
    private val viewModel: SetEventRankingViewModel,
    private val rank: GarneRa,
    private val user: User,
) {

    suspend fun update() {
        val eventRanking = ArrayList(viewModel.uiState.eventRanking.filterIsInstance<EventRanking>())
        viewModel.repository.run {
            val eventId = viewModel.eventId
            if (rank != GarneRa.NONE) {
                val request = EventApiClient.UpdateEventRankingRequest(user.id, rank.value)
                eventApiClient.updateEventRanking(eventId, request)
                // Removing before adding keeps a single entry per user; the local list changes
                // only after the server call returns.
                eventRanking.removeIf { it.user.id == user.id }
                eventRanking.add(EventRanking(user, rank.value))
            } else {
                eventApiClient.deleteEventRanking(eventId, user.id)
                eventRanking.removeIf { it.user.id == user.id }
            }
        }
        // isUpdated is true while the edited list differs from the ranking stored at the initial
        // load.
        viewModel.mutableUiState.value = viewModel.uiState.copy(
            eventRanking = eventRanking,
            setGarneRaDialog = null,
            isUpdated = viewModel.entries != eventRanking,
        )
    }
}
