/*
 * Builds the tab items for two pagers: the group detail tabs and the search categories. Both
 * functions emit one Tab per entry. A tab is selected when its index matches the pager's current
 * page, and clicking it launches an animated scroll in the given scope. Each label comes from the
 * entry's labelResId.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import jp.co.oblato.fenleno.data.entity.SearchCategory
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TabContentItemLambda(
    tabs: List<GroupTab>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    // A tab's index must match its pager page index. A click never sets the selection directly;
    // the selection follows the pager's current page once the scroll moves it.
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            text = {
                Text(stringResource(tab.labelResId))
            },
            unselectedContentColor = FenlenoTheme.colors.secondary
        )
    }
}


@Composable
fun SearchTabContentItemLambda(
    tabs: List<SearchCategory>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    tabs.forEachIndexed { index, tab ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            text = {
                Text(stringResource(tab.labelResId))
            },
            unselectedContentColor = FenlenoTheme.colors.secondary
        )
    }
}
