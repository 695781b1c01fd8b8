/*
 * Runs one of three no-argument actions chosen by kind, casting rcv to the activity or view model
 * that kind expects, so a mismatched pair throws ClassCastException.
 */
package live.ui

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.live.LivesActivity
import jp.co.oblato.fenleno.home.live.LivesViewModel

// Function reference: 0 = LivesActivity.finish, 1 = LivesViewModel.onScrollToEnd, other = LivesViewModel.onRefresh
class LivesActionRef(val kind: Int, private val rcv: Any) : () -> Unit {
  override fun invoke() { dispatch() }
  fun dispatch() {
    when (kind) {
      0 -> (rcv as LivesActivity).finish()
      1 -> { val vm = rcv as LivesViewModel
        // Loads the next page only when idle and more pages remain, so repeated end-of-list events
        // are ignored.
        if (vm.uiState.loadState is PagingLoadState.NotLoading && !vm.uiState.loadState.endOfPaginationReached) vm.loadLives(null) }
      else -> { val vm = rcv as LivesViewModel
        // Mask 29 keeps every field but refreshing.
        vm.state.value = LivesUiState.`copy$default`(vm.uiState, null, true, 0, null, null, 29)
        vm.title = null
        vm.loadLives(null) }
    }
  }
}
