/*
 * Animates the pager to the FEEDS tab's index and suspends until the scroll finishes.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToFeedsTabEffect(
    pagerState: PagerState,
    tabs: List<GroupTab>,
) {
    pagerState.animateScrollToPage(tabs.indexOf(GroupTab.FEEDS))
}
