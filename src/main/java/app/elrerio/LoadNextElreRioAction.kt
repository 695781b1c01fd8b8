package app.elrerio

import app.events2.copy
import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.event.elrerio.ElreRioViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads ended events, continuing from the stored next-page cursor when one is set.
 *
 * 終了イベントを読み込む。次ページのカーソルがあればその続きを読み込む。
 */
class LoadNextElreRioAction(private val vm: ElreRioViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filter = vm.selectedFilter
        // A stored cursor fetches the next page; without one, the first page of ended events is
        // loaded.
        val response = if (filter != null) {
            vm.repository.eventApiClient.getNextEvents(filter)
        } else {
            vm.repository.getEvents(
                status = listOf(EventHoldingStatus.END.value),
            )
        }
        // The cursor is stored before building state, so a null next marks the end of pagination.
        vm.selectedFilter = response.next
        val results = response.results
        val current = vm.currentState()
        val loadState = PagingLoadState.NotLoading(vm.selectedFilter == null)
        vm.state.value = current.copy(
            events = if (filter != null) {
                // Fetched results are appended after loaded events; for a repeated id the loaded
                // copy keeps its place and the fetched one is dropped.
                val seen = hashSetOf<Any>()
                (current.events + results).filter { seen.add(it.id) }
            } else {
                // Without a cursor the list is replaced rather than merged.
                results
            },
            loadState = loadState,
            refreshing = false,
        )
    }
}
