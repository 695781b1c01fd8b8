/*
 * Suspends the caller until the pager finishes animating to the given page.
 */
package app.search.ui

import androidx.compose.foundation.pager.PagerState

suspend fun PagerScrollToPage(
    pagerState: PagerState,
    page: Int
) {
    pagerState.animateScrollToPage(
        page = page
    )
}
