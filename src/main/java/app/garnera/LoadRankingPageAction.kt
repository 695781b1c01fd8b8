/*
 * Loads the event ranking page into the view model's UI state, marking it Loading first. With no
 * stored label it does an initial load: entries and ranking are fetched concurrently by event id,
 * the ranking is also kept in the view model's entries as a baseline, and the users are replaced.
 * With a label it fetches the next entries page by that label and appends it. Either way, the
 * response's next becomes the new label.
 */
package app.garnera

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.event.ranking.SetEventRankingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadRankingPageAction(private val viewModel: SetEventRankingViewModel) {

    suspend fun load(scope: CoroutineScope) {
        viewModel.mutableUiState.value = viewModel.uiState.copy(loadState = PagingLoadState.Loading)

        val label = viewModel.label
        if (label != null) {
            val response = viewModel.repository.eventApiClient.getEventEntries(label)
            viewModel.label = response.next
            // Appends the page and keeps the first user for each id; for example, existing ids 1,2
            // plus page ids 2,3 give 1,2,3.
            val users = (viewModel.uiState.users.filterIsInstance<User>() + response.results).distinctBy { it.id }
            viewModel.mutableUiState.value = viewModel.uiState.copy(
                users = users,
                loadState = PagingLoadState.NotLoading(viewModel.label == null),
            )
        } else {
            val entriesTask = scope.async { viewModel.repository.eventApiClient.getEventEntries(viewModel.eventId) }
            val rankingTask = scope.async { viewModel.repository.eventApiClient.getEventRanking(viewModel.eventId) }
            val response = entriesTask.await()
            val ranking = rankingTask.await()
            viewModel.label = response.next
            viewModel.entries = ranking.results
            viewModel.mutableUiState.value = viewModel.uiState.copy(
                users = response.results,
                usersCount = response.count,
                eventRanking = ranking.results,
                loadState = PagingLoadState.NotLoading(viewModel.label == null),
            )
        }
    }
}
