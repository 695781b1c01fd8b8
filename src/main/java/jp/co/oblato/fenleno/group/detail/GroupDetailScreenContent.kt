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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import callback.CallbackAction
import app.group.comments.GroupCommentsUiState
import common.PagerAction
import app.group2.GroupEventsUiState
import app.group.feed.GroupFeedsUiState
import app.group.GroupUiState
import jp.co.oblato.fenleno.data.entity.LoadState
import app.theme.AppColors

/**
 * Body of the group detail screen. It is invoked inside a BoxWithConstraints so the tab and pager
 * area can be sized to the visible height.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
class GroupDetailScreenContent(
    private val uiState: GroupUiState,
    private val onRefresh: () -> Unit,
    private val changedFlags: Int,
    private val groupState: GroupCommentsUiState,
    private val onFabClick: () -> Unit,
    private val changedFlags1: Int,
    private val onTabSelect: (Any?) -> Unit,
    private val headerValue: Int,
    private val onBackClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val onInviteClick: () -> Unit,
    private val onMemberClick: (Any?) -> Unit,
    private val changedFlags2: Int,
    private val onJoinClick: () -> Unit,
    private val onTabClick: () -> Unit,
    private val feedsState: GroupFeedsUiState,
    private val onRetry: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val onPageClick: (Any?) -> Unit,
    private val onFeedLike: (Any?) -> Unit,
    private val onFeedOpen: (Any?) -> Unit,
    private val onFeedMenu: (Any?) -> Unit,
    private val onCreatePost: () -> Unit,
    private val onFeedShare: (Any?) -> Unit,
    private val onEventClick: () -> Unit,
    private val eventsState: GroupEventsUiState,
    private val onPostSubmit: (Any?) -> Unit,
    private val onItemClick: () -> Unit,
    private val onReactionClick: (Any?) -> Unit,
    private val onItemLongClick: () -> Unit,
    private val onCommentClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val maxHeight = scope.maxHeight
        // The order of this list is the page order: pager page i shows tabs[i], so the Comments
        // page is index 1.
        val tabs = listOf(GroupTab.FEEDS, GroupTab.COMMENTS, GroupTab.EVENTS)
        val scrollState = rememberScrollState()
        val pagerState = rememberPagerState()
        val coroutineScope = rememberCoroutineScope()

        val isRefreshing = uiState.isRefreshing
        val pullRefreshState = isRefreshing.let { refreshing ->
            rememberPullRefreshState(
                refreshing = refreshing,
                onRefresh = onRefresh
            )
        }

        // Keyed on the current page, so onTabSelect fires on first composition and on every page
        // change, whether from a swipe or a tab tap.
        LaunchedEffect(pagerState.currentPage) {
            // The pager has exactly tabs.size pages, so currentPage is always a valid index here.
            tabs[pagerState.currentPage].let(onTabSelect)
        }

        Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                GroupDetailHeader(
                    uiState,
                    headerValue,
                    onBackClick,
                    onEditClick,
                    PagerAction(coroutineScope, pagerState, 2, tabs),
                    onInviteClick,
                    remember(onMemberClick) { CallbackAction(onMemberClick, 1) },
                    onJoinClick,
                    onTabClick,
                )

                // Inside verticalScroll the height is unbounded, so the pager's fillMaxSize would
                // have no limit. A fixed height of one screen keeps the tabs and pager bounded
                // while the header scrolls away above them.
                Column(modifier = Modifier.height(maxHeight)) {
                    val tabRowContent = GroupDetailTabs(tabs, pagerState, coroutineScope, 0)
                    ScrollableTabRow(
                        selectedTabIndex = pagerState.currentPage,
                        modifier = Modifier.fillMaxWidth(),
                        edgePadding = 0.dp,
                        divider = GroupDetailScreenLambdas.divider,
                        tabs = { tabRowContent() }
                    )

                    // Lets the outer vertical scroll consume scrolling before the pages do
                    val nestedScrollConnection = remember { ScrollStateNestedConnection(scrollState) }
                    // Built once per composition and shared by every page; the page index decides
                    // which tab's content it draws.
                    val pageContent = GroupDetailPage(
                        tabs,
                        feedsState,
                        onRetry,
                        onLoadMore,
                        onPageClick,
                        changedFlags,
                        changedFlags1,
                        groupState,
                        onMemberClick,
                        onFeedLike,
                        onFeedOpen,
                        onFeedMenu,
                        onCreatePost,
                        onFeedShare,
                        onEventClick,
                        changedFlags2,
                        uiState,
                        eventsState,
                        onPostSubmit,
                        onItemClick,
                        onReactionClick,
                        onItemLongClick,
                        onCommentClick,
                    )
                    HorizontalPager(
                        pageCount = tabs.size,
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(nestedScrollConnection),
                        state = pagerState,
                        verticalAlignment = Alignment.Top
                    ) { page ->
                        pageContent(page)
                    }
                }
            }

            // The spinner shows only for a refresh after a successful load. During the first load,
            // or after a failure, the pull state still refreshes but no indicator is drawn.
            PullRefreshIndicator(
                refreshing = isRefreshing && uiState.loadState == LoadState.SUCCESS,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // Emitted after the Box, so it draws on top of the scrolling content.
        val isPrivateContents = groupState.isPrivateContents
        // The FAB appears only on the Comments page, and never when the contents are private.
        if (pagerState.currentPage == tabs.indexOf(element = GroupTab.COMMENTS) && !isPrivateContents) {
            FloatingActionButton(
                onClick = onFabClick,
                modifier = Modifier.padding(16.dp),
                containerColor = AppColors.color04,
                contentColor = Color.White,
                content = GroupDetailScreenLambdas.fabContent
            )
        }
    }
}
