package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay

internal suspend fun BannerPager.autoScroll() {
    delay(4000L)
    // Runs until the coroutine is cancelled; every four seconds it advances one item, wrapping to
    // 0.
    while (true) {
        val itemCount = adapter?.itemCount
        if (itemCount != null && itemCount > 0) {
            val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            smoothScrollToPosition((first + 1) % itemCount)
        }
        delay(4000L)
    }
}
