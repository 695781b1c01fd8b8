/*
 * Wraps one of the feed commands of a LiveSegmentsViewModel as a no-argument function, chosen by
 * kind. The bound receiver is cast to that view model on each call. The name and signature tables
 * give the reference the identity it reports.
 */
package app.live

import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.live.segment.LiveSegmentsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound references to the live-feed commands of `LiveSegmentsViewModel`. */
class LiveSegmentsCommand(viewModel: Any?, val kind: Int) :
    FunctionReferenceImpl(
        0,
        viewModel,
        LiveSegmentsViewModel::class.java,
        COMMAND_ENTRY_NAMES.getOrElse(kind) { "loadLives" },
        COMMAND_ENTRY_SIGNATURES.getOrElse(kind) { "loadLives()V" },
        0,
    ),
    () -> Unit {
  override operator fun invoke() {
    // Kinds 0 and 1 both load directly, and 2 loads only when idle and before the end. Any other
    // value refreshes.
    when (kind) {
      // loadLives()
      0 -> (receiver as LiveSegmentsViewModel).loadLives()

      // loadLives()
      1 -> (receiver as LiveSegmentsViewModel).loadLives()

      // onScrollToEnd(): loads more only when idle and not at the end of the list
      2 -> {
        val vm = receiver as LiveSegmentsViewModel
        // Skipping while a load is running or after pagination has ended keeps repeated scroll-end
        // events from issuing further requests.
        if (vm.uiState.loadState is PagingLoadState.NotLoading &&
            !vm.uiState.loadState.endOfPaginationReached)
            vm.loadLives()
      }

      // onRefresh() { state = uiState.copy(refreshing = true); nextPage = null; loadLives() }
      else -> {
        val vm = receiver as LiveSegmentsViewModel
        // The refreshing state is published before the cursor is reset and loading begins.
        vm.state.value = vm.uiState.copy(refreshing = true)
        vm.nextPage = null
        vm.loadLives()
      }
    }
  }

  private companion object {
    /**
     * Indexed by kind, and each entry pairs with the signature at the same index.
     */
    val COMMAND_ENTRY_NAMES =
        arrayOf(
            "loadLives",
            "loadLives",
            "onScrollToEnd",
            "onRefresh",
        )
    val COMMAND_ENTRY_SIGNATURES =
        arrayOf(
            "loadLives()V",
            "loadLives()V",
            "onScrollToEnd()V",
            "onRefresh()V",
        )
  }
}
