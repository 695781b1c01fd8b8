/*
 * Receives the latest event list and passes it to the controller with the current list state; when
 * auto-scroll is on and the list is non-empty, it smooth-scrolls the comment list to the last
 * item.
 */
package app.live.broadcaster

import java.util.ArrayList

import jp.co.oblato.fenleno.live.LiveEventListController
import jp.co.oblato.fenleno.live.broadcaster.BroadcasterFragment
import kotlin.jvm.internal.Lambda

class EventListUpdater(
    private val controller: LiveEventListController,
    private val fragment: BroadcasterFragment,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        val items = data as ArrayList<*>
        controller.setData(items, fragment.liveViewModel.eventListState.value)
        if (fragment.isAutoScrollEnabled) {
            if (items.isNotEmpty()) {
                // Clearing all listeners first keeps autoScrollListener from being registered more
                // than once across updates.
                fragment.binding?.commentList?.clearOnScrollListeners()
                fragment.binding?.commentList?.addOnScrollListener(fragment.autoScrollListener)
                fragment.binding?.commentList?.smoothScrollToPosition(items.size - 1)
            }
        }
    }
}
