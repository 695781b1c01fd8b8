/*
 * Lays out a group's detail screen: a header above a tab row and a horizontal pager of feeds,
 * comments and events, all inside one vertical scroll that can be pulled to refresh. The pager
 * state is the single record of the selected tab. The tab row reads its current page, the header's
 * count link animates it through the coroutine scope, and each page change is reported through
 * onTabSelected. Refreshing is driven by uiState.refreshing and onRefresh. A post button floats
 * over the comments page.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.group.comments.GroupCommentsUiState
import app.group2.GroupEventsUiState
import app.group.feed.GroupFeedsUiState
import app.group.GroupUiState
import jp.co.oblato.fenleno.data.entity.LoadState
import app.theme.AppColors

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun BoxWithConstraintsScope.GroupDetailScreenContent(
    uiState: GroupUiState,
    feedsState: GroupFeedsUiState,
    commentsState: GroupCommentsUiState,
    eventsState: GroupEventsUiState,
    screenWidthSizeClass: Int,
    onTabSelected: (Int) -> Unit,
    onActionButtonClick: () -> Unit,
    onMembersClick: () -> Unit,
    onShareClick: () -> Unit,
    onMemberClick: (Any?) -> Unit,
    onRetryMembers: () -> Unit,
    onMembersScrollToEnd: () -> Unit,
    onFeedClick: (Any?) -> Unit,
    onRetryFeeds: () -> Unit,
    onLoadMoreFeeds: () -> Unit,
    onCommentClick: (Int) -> Unit,
    onCheerClick: (Any?) -> Unit,
    onPostCommentClick: () -> Unit,
    onOnlySelfToggle: (Boolean) -> Unit,
    onRetryComments: () -> Unit,
    onEventClick: (Int) -> Unit,
    onEditEventClick: (Int) -> Unit,
    onRetryEvents: () -> Unit,
    onLoadMoreEvents: () -> Unit,
    onRefresh: () -> Unit,
    onCreateEventClick: () -> Unit = {},
) {
    // maxHeight comes from BoxWithConstraintsScope and is the height available to this box.
    val maxHeight = maxHeight
    // List order fixes page indices: FEEDS is 0, COMMENTS 1 and EVENTS 2. onTabSelected receives
    // these raw indices, while lookups here go through indexOf.
    val tabs = listOf(GroupTab.FEEDS, GroupTab.COMMENTS, GroupTab.EVENTS)
    val scrollState = rememberScrollState()
    // The page count comes from tabs.size, which is 3, so pages and tabs stay in step.
    val pagerState = rememberPagerState { tabs.size }
    val coroutineScope = rememberCoroutineScope()

    val isRefreshing = uiState.refreshing
    // A pull calls onRefresh, and the indicator's spinning state follows uiState.refreshing rather
    // than the gesture.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)

    // Keyed on the current page, so onTabSelected fires on first composition and on every page
    // change, whether from a swipe or a tab tap.
    LaunchedEffect(pagerState.currentPage) {
        onTabSelected(pagerState.currentPage)
    }

    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            // Arguments are positional; the fifth, inline lambda is the movies-count action.
            GroupDetailHeader(
                uiState,
                screenWidthSizeClass,
                onActionButtonClick,
                onMembersClick,
                // The movies count leads to the feeds page.
                { coroutineScope.launch { pagerState.animateScrollToPage(tabs.indexOf(GroupTab.FEEDS)) } },
                onShareClick,
                onMemberClick,
                onRetryMembers,
                onMembersScrollToEnd,
            )

            // A verticalScroll column gives its children unbounded height, so fillMaxSize could
            // not size the pager. Fixing this column to maxHeight lets the header scroll away
            // until the tabs and pages fill one box height.
            Column(modifier = Modifier.height(maxHeight)) {
                // edgePadding 0.dp starts the first tab at the edge, and the empty divider draws
                // no line under the row. The tabs get the same pager state and coroutine scope.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier.fillMaxWidth(),
                    edgePadding = 0.dp,
                    divider = {},
                    tabs = { TabContentItemLambda(tabs, pagerState, coroutineScope) }
                )

                // Lets the outer vertical scroll consume scrolling before the pages do
                val nestedScrollConnection = remember { ScrollStateNestedConnection(scrollState) }
                // Pages are top-aligned. Each page receives its index along with every state and
                // callback, and GroupDetailTabContent picks what to show from tabs and page.
                HorizontalPager(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(nestedScrollConnection),
                    state = pagerState,
                    verticalAlignment = Alignment.Top
                ) { page ->
                    GroupDetailTabContent(
                        tabs, page, uiState,
                        feedsState, onFeedClick, onRetryFeeds, onLoadMoreFeeds,
                        commentsState, onCommentClick, onCheerClick, onPostCommentClick, onOnlySelfToggle, onRetryComments,
                        eventsState, onEventClick, onEditEventClick, onRetryEvents, onLoadMoreEvents, onCreateEventClick,
                    )
                }
            }
        }

        // The spinner shows as refreshing only while a refresh follows a successful load. For
        // example, refreshing true with any other loadState draws it idle.
        PullRefreshIndicator(
            refreshing = isRefreshing && uiState.loadState == LoadState.SUCCESS,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }

    // Emitted after the Box, so it draws on top of the scrolling content.
    // The FAB appears only on the Comments page, and never when the contents are private.
    if (pagerState.currentPage == tabs.indexOf(element = GroupTab.COMMENTS) && !commentsState.isPrivateContents) {
        // Tapping the button calls onPostCommentClick, the same handler the comments page
        // receives.
        FloatingActionButton(
            onClick = onPostCommentClick,
            modifier = Modifier.padding(16.dp),
            containerColor = AppColors.color04,
            contentColor = Color.White,
            content = { PostCommentIconLambda() }
        )
    }
}
