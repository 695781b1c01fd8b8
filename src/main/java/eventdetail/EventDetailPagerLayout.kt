/*
 * Lays out the event detail screen: a header image, then a tab row and horizontal pager, all in
 * one vertically scrolling column. The tab-and-pager block is sized to the box's maxHeight, so
 * after the header scrolls away it fills the viewport. Each page looks up its tab and shows either
 * the movie grid or the detail list, fed from the caller's data and callbacks.
 */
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
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.CompactGroup
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import kotlinx.coroutines.CoroutineScope

/**
 * The BoxWithConstraintsScope receiver supplies maxHeight, the box's height constraint, which
 * sizes the tab-and-pager block.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BoxWithConstraintsScope.EventDetailPagerLayout(
    event: EventUiModel,
    eventRanking: List<EventRanking>,
    scrollState: ScrollState,
    pagerState: PagerState,
    tabs: Array<EventTab>,
    nestedScrollConnection: ScrollStateConnection,
    coroutineScope: CoroutineScope,
    state: PagingLoadState,
    titleRes: Int,
    onBack: () -> Unit,
    onSelect: () -> Unit,
    onClose: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    movies: List<Any>,
    onRetry: (() -> Unit)?,
    onRefresh: (() -> Unit)?,
    onSongClick: ((SongUiModel) -> Unit)?,
    onMovieClick: ((SongUiModel) -> Unit)?,
    onUserClick: (User) -> Unit,
    onActionClick: ((CompactGroup) -> Unit)?,
    content: ((Any, Int) -> Unit)?,
) {
    // The pager fills the whole visible height below the header image.
    val pagerHeight = maxHeight
    // verticalScroll measures its children with unbounded height, so nothing inside can fill
    // height unless it has a fixed size, as the inner column does.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
    ) {
        // As the first child, the header scrolls off the top as scrollState advances.
        EventImage(
            title = event.title,
            uri = event.imageUri,
        )
        Column(
            modifier = Modifier.height(pagerHeight),
            verticalArrangement = Arrangement.Top
        ) {
            // selectedTabIndex follows pagerState.currentPage, so swiping moves the indicator. The
            // tab content built by ScreenContentLambda is cast to a composable lambda, which
            // throws ClassCastException at run time if the object is not a zero-argument function.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                divider = { ListDivider() },
                tabs = ScreenContentLambda(
                    tabs,
                    pagerState,
                    1,
                    coroutineScope
                ) as @Composable () -> Unit
            )
            // nestedScroll offers each page's scroll deltas to nestedScrollConnection before and
            // after the page consumes them. Pages index into tabs, so the pager's page count must
            // not exceed tabs.size.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(connection = nestedScrollConnection),
                verticalAlignment = Alignment.Top,
            ) { page ->
                val tab = tabs[page]
                when (tab) {
                    EventTab.MOVIES -> {
                        // The grid is not wired by name: enabled takes loading, and its refresh,
                        // retry and load-more callbacks take onSelect, onBack and onClose.
                        EventMoviesGrid(
                            modifier = Modifier.fillMaxSize(),
                            state = state,
                            movies = movies,
                            enabled = loading,
                            onRefresh = onSelect,
                            onRetry = onBack,
                            onLoadMore = onClose,
                            itemContent = content,
                        )
                    }
                    EventTab.DETAIL -> {
                        // Likewise, count takes titleRes, footer takes onRetry, onClose takes
                        // onRefresh, onSelect takes onActionClick and onItemClick takes
                        // onUserClick.
                        EventDetailList(
                            event = event,
                            songs = eventRanking,
                            count = titleRes,
                            enabled = enabled,
                            footer = onRetry,
                            onClose = onRefresh,
                            onSongClick = onSongClick,
                            onMovieClick = onMovieClick,
                            onSelect = onActionClick,
                            onItemClick = onUserClick,
                        )
                    }
                }
            }
        }
    }
}
