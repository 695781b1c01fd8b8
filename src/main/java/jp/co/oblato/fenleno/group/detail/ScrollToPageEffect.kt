/*
 * Suspends while the pager animates to the given page index.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToPageEffect(
    pagerState: PagerState,
    page: Int,
) {
    pagerState.animateScrollToPage(page)
}
