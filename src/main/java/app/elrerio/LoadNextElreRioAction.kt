package app.elrerio

import jp.co.oblato.fenleno.data.entity.EventHoldingStatus
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.event.elrerio.ElreRioViewModel

/**
 * Loads ended events, continuing from the stored next-page cursor when one is set.
 *
 * 終了イベントを読み込む。次ページのカーソルがあればその続きを読み込む。
 */
class LoadNextElreRioAction(private val vm: ElreRioViewModel) {
    suspend operator fun invoke() {
        val filter = vm.selectedFilter
        // A stored cursor fetches the next page; without one, the first page of ended events is
        // loaded.
        val response = if (filter != null) {
            vm.repository.eventApiClient.getNextEvents(filter)
        } else {
            vm.repository.fetchEvents(
                statuses = listOf(EventHoldingStatus.END.value),
            )
        }
        // The cursor is stored before building state, so a null next marks the end of pagination.
        vm.selectedFilter = response.next
        val results = response.results
        val current = vm.state
        val loadState = PagingLoadState.NotLoading(
            endOfPaginationReached = vm.selectedFilter == null,
        )
        vm.uiState.value = current.copy(
            events = if (filter != null) {
                // Fetched results come first, so for a repeated id the new copy is kept and the
                // older one dropped.
                val seen = hashSetOf<Any>()
                (results + current.events).filter { seen.add(it.id) }
            } else {
                // Without a cursor the list is replaced rather than merged.
                results
            },
            loadState = loadState,
            refreshing = false,
        )
    }
}
