/*
 * Wraps one of several event-list actions as a no-argument callback, choosing the work by kind and
 * casting the receiver to the type that work needs.
 */
package app.events2

import app.elrerio.ElreRioFragment
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.home.event.EventsViewModel

/** kind 0: reload events, 1: scrolled to end, 2: fetch events, otherwise: open the ended events screen. */
class EventsActionRef(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() { runAction() }
    /**
     * A receiver of the wrong type for its kind makes the cast throw ClassCastException.
     */
    fun runAction() { when (kind) {
        0 -> { val vm = receiver as EventsViewModel; vm.selectedFilter = null; vm.state.value = vm.currentState().copy(refreshing = true); vm.loadEvents() }
        // Loads the next page only when idle and more pages remain, so calls made during a load or
        // after the last page are ignored.
        1 -> { val vm = receiver as EventsViewModel; val ls = vm.currentState().loadState; if (ls is PagingLoadState.NotLoading && !ls.endOfPaginationReached) vm.loadEvents() }
        2 -> { val vm = receiver as EventsViewModel; vm.loadEvents() }
        else -> { val f = receiver as EventsFragment; f.parentFragment?.parentFragment?.parentFragmentManager?.beginTransaction()?.apply { replace(R.id.content, ElreRioFragment()); addToBackStack(null) }?.commit() }
    } }
}
