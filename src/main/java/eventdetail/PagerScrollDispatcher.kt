package eventdetail

import androidx.compose.foundation.pager.PagerState
import jp.co.oblato.fenleno.group.detail.ScrollToPageEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.search.ui.PagerScrollToPage

// Shared click action that scrolls a pager to a page; screen selects the caller's scroll coroutine.
internal class PagerScrollDispatcher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int,
    private val screen: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 animates directly here; 1 and every other value hand off to a launched block.
        // Each invoke starts a new coroutine.
        when (screen) {
            0 -> scope.launch { pagerState.animateScrollToPage(page) }
            1 -> scope.launch { ScrollToPageEffect(pagerState, page) }
            else -> scope.launch { PagerScrollToPage(pagerState, page) }
        }
    }
}
