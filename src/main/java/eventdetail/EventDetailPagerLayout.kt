package eventdetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.editevent.EventUiModel
import app.event.ui2.EventTab
import app.ui.compose.EventImage
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineScope

/**
 * Header image above a tab row and pager, all in one vertical scroll. As an extension on
 * BoxWithConstraintsScope, maxHeight is the enclosing box's measured height.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxWithConstraintsScope.EventDetailPagerLayout(
    scrollState: ScrollState,
    uiState: EventUiModel,
    pagerState: PagerState,
    pageTypes: Array<EventTab>,
    nestedScrollConnection: ScrollStateConnection,
    coroutineScope: CoroutineScope,
    pagingLoadState: PagingLoadState,
    appProfiles: List<AppProfileUiModel>?,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onMovieClick: (AppProfileUiModel, Int) -> Unit,
    comments: List<CommentUiModel>?,
    commentsFlags: Int,
    isCommentsLoading: Boolean,
    onRetryMovies: () -> Unit,
    onLoadMoreMovies: () -> Unit,
    onItemClick: (CommentUiModel) -> Unit,
    onItemLongClick: (CommentUiModel) -> Unit,
    onActionClick: (EventDetailAction) -> Unit,
    onDismiss: (EventDetailAction) -> Unit,
) {
    // The pager fills the whole visible height below the header image.
    val pagerHeight = maxHeight
    // The header image and the tab area scroll together, so the image can scroll out of view while
    // the tabs and pager take up the viewport.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
    ) {
        // When isImageHidden is set, null is passed whatever imageUrl holds. The title is passed
        // either way.
        EventImage(
            imageUrl = if (uiState.isImageHidden) null else uiState.imageUrl,
            title = uiState.title,
        )
        // verticalScroll lets children grow without a height limit. This fixed height gives the
        // pager's fillMaxSize a finite size to fill.
        Column(
            modifier = Modifier.height(pagerHeight),
            verticalArrangement = Arrangement.Top
        ) {
            // selectedTabIndex follows pagerState.currentPage, so a swipe in the pager also moves
            // the selected tab.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                divider = EventDetailComposables.titleSection,
                tabs = ScreenContentLambda(
                    pageTypes,
                    pagerState,
                    1,
                    coroutineScope
                )
            )
            // Scroll events from a page go through nestedScrollConnection before and after the
            // page consumes them.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(connection = nestedScrollConnection),
                verticalAlignment = Alignment.Top,
                pageCount = pageTypes.size
            ) { page ->
                val tab = pageTypes[page]
                // The page index maps straight into pageTypes. pageCount and the tab row use the
                // same array, so tabs and pages stay in step.
                when (tab) {
                    EventTab.MOVIES -> {
                        EventMoviesGrid(
                            modifier = Modifier.fillMaxSize(),
                            loadState = pagingLoadState,
                            appProfiles = appProfiles,
                            isRefreshing = isRefreshing,
                            onRefresh = onRefresh,
                            onRetry = onRetry,
                            onLoadMore = onLoadMore,
                            content = onMovieClick,
                        )
                    }
                    EventTab.COMMENTS -> {
                        EventDetailList(
                            event = uiState,
                            comments = comments,
                            loadState = commentsFlags,
                            isRefreshing = isCommentsLoading,
                            onRetry = onRetryMovies,
                            onLoadMore = onLoadMoreMovies,
                            onItemClick = onItemClick,
                            onItemLongClick = onItemLongClick,
                            onActionClick = onActionClick,
                            onDismiss = onDismiss,
                        )
                    }
                }
            }
        }
    }
}
