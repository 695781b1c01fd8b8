/*
 * Scrolls the banner pager one item forward every four seconds until the coroutine is cancelled,
 * skipping any tick where there is no adapter or no items.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoScrollCoroutine(private val pager: BannerPager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000L)
        while (true) {
            val itemCount = pager.adapter?.itemCount
            if (itemCount != null && itemCount > 0) {
                val first = (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // For example, with 5 items and item 4 first visible, (4 + 1) % 5 scrolls back to
                // position 0.
                pager.smoothScrollToPosition((first + 1) % itemCount)
            }
            delay(4000L)
        }
    }
}
