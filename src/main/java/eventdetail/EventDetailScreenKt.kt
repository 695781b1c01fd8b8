/*
 * Composables for the event detail screen. EventDetailRoute gets the shared view model, shows any
 * pending error as a toast, picks the first tab from a deep link path and hands everything to
 * EventDetailContent. EventDetailContent shows a load placeholder around EventDetailScreen, which
 * holds the pager, scroll and nested-scroll state and passes them all to EventDetailPagerLayout.
 * EventDetailList builds the lazy list of event fields, and EventMoviesGrid shows the paged movie
 * grid with pull-to-refresh.
 */
@file:JvmName("EventDetailScreenKt")

package eventdetail

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.CompactGroup
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.compose.AdaptiveGridCells
import app.ui.compose.LoadStatePlaceholder
import app.ui.compose.PagingPlaceholderWithText
import app.menu.PagedSectionBuilder
import kotlinx.coroutines.launch
import app.editevent.EventUiModel
import app.navigation.CoreNavigator
import app.ui.compose.OnScrolledToEnd as PagingLoadEffect
import app.event.ui.EventField
import app.event.ui2.EventTab
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.event.eventdetail.EventDetailViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventDetailScreen(event: EventUiModel, eventRanking: List<EventRanking>, state: PagingLoadState=PagingLoadState.Loading, movies: List<Any>, titleRes: Int=R.string.action_publish, tab: EventTab=EventTab.DETAIL, enabled: Boolean=true, loading: Boolean=false, onRetry: (()->Unit)?=null, onRefresh: (()->Unit)?=null, onSongClick: ((song: SongUiModel)->Unit)?=null, onMovieClick: ((song: SongUiModel)->Unit)?=null, onUserClick: ((user: User)->Unit)={}, onActionClick: ((group: CompactGroup)->Unit)?=null, onLoadMore: ()->Unit={}, onBack: ()->Unit = {}, onSelect: ()->Unit = {}, onClose: ()->Unit = {}, content: ((Any, Int)->Unit)? = null) {
    // Despite its name, this flag only makes sure the movies load runs once. Because it is
    // remembered, it lasts across recompositions but resets when the screen leaves composition.
    val pullRefreshEnabled = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The page count and the initial page both come from EventTab, so page index N is the tab with
    // ordinal N. The tabs array below uses the same order.
    val pagerState = rememberPagerState(initialPage = tab.ordinal) { EventTab.values().size }
    val tabs = EventTab.values()
    // This is remembered with no keys, so one connection is created for each composition and bound
    // to the scrollState above.
    val nestedScrollConnection = remember { ScrollStateConnection(scrollState) }

    // The effect restarts on every page change. For example, the screen opens on DETAIL, the user
    // swipes to MOVIES, and onLoadMore runs while the flag turns false; later swipes back to
    // MOVIES do nothing. If the screen opens straight on MOVIES, the effect fires on the first
    // composition.
    LaunchedEffect(pagerState.currentPage) {
        if (pagerState.currentPage == EventTab.MOVIES.ordinal && pullRefreshEnabled.value) {
            pullRefreshEnabled.value = false
            onLoadMore()
        }
    }
    BoxWithConstraints(modifier=Modifier.fillMaxSize()) {
        EventDetailPagerLayout(
            event = event,
            eventRanking = eventRanking,
            scrollState=scrollState,
            pagerState = pagerState,
            tabs = tabs,
            nestedScrollConnection = nestedScrollConnection,
            coroutineScope = coroutineScope,
            state=state,
            titleRes=titleRes,
            onBack=onBack,
            onSelect=onSelect,
            onClose=onClose,
            enabled = enabled,
            loading = loading,
            movies=movies,
            onRetry=onRetry,
            onRefresh=onRefresh,
            onSongClick=onSongClick,
            onMovieClick=onMovieClick,
            onUserClick=onUserClick,
            onActionClick=onActionClick,
            content = content
        )
    }
}

@Composable
fun EventDetailContent(
    state: EventDetailUiState, tab: EventTab, onAction: (() -> Unit)?, onSongClick: ((SongUiModel) -> Unit)?, onMovieClick: ((SongUiModel) -> Unit)?, onUserClick: ((User) -> Unit), onClose: () -> Unit = {}, onBack: () -> Unit = {}, onRetry: () -> Unit = {}, onRefresh: () -> Unit = {}, content: ((Any, Int) -> Unit)? = null, onLinkClick: (CompactGroup) -> Unit) {
    // While state.loadState is not loaded, the placeholder shows instead of the screen. Its retry
    // calls onAction, or does nothing when onAction is null.
    LoadStatePlaceholder(loadState=state.loadState, onRetryButtonClick=onAction ?: {}, modifier=Modifier.fillMaxSize()) {
        // The callbacks are renamed on the way through: onRetry becomes onLoadMore, onRefresh
        // becomes onSelect and onLinkClick becomes onActionClick. moviesRefreshing drives the
        // loading flag.
        EventDetailScreen(
            event = state.event, eventRanking = state.eventRanking as List<EventRanking>, state = state.moviesLoadState,
            movies = state.movies as List<Any>, loading = state.moviesRefreshing,
            tab = tab,
            onSongClick=onSongClick,
            onMovieClick=onMovieClick,
            onUserClick=onUserClick,
            onClose=onClose,
            onBack=onBack,
            onLoadMore=onRetry,
            onSelect=onRefresh,
            content=content,
            onActionClick=onLinkClick
        )
    }
}

@Composable
fun EventDetailList(event: EventUiModel, songs: List<EventRanking>, count: Int, enabled: Boolean, footer: (()->Unit)? = null, onClose: (()->Unit)? = null, onSongClick: ((song: SongUiModel)->Unit)? = null, onMovieClick: ((song: SongUiModel)->Unit)? = null, onSelect: ((group: CompactGroup)->Unit)?, onItemClick: ((user: User)->Unit)) {
    val listState = rememberLazyListState()
    // The list composes nothing until both title and description are non-null. The list state
    // above is still remembered first, so it survives that early return.
    if ((event.title == null) || (event.description == null)) return

    // The list starts with every EventField in declaration order, and fields with no content are
    // removed. For example, a blank prize, an empty song list and a non-null group leave every
    // field except PRIZE and SONGS.
    val items = EventField.values().toMutableList()
    // Conditionally hide empty items
    if (event.prize.isBlank()) {
        items.remove(EventField.PRIZE)
    }
    if (event.songs.isEmpty()) {
        items.remove(EventField.SONGS)
    }
    if (event.group == null) {
        items.remove(EventField.GROUP)
    }

    LazyColumn(state=listState, modifier=Modifier.fillMaxSize()) {
        // EventDetailLazyContent returns a function that is applied to this LazyListScope. Note
        // the crossed names: songs takes the field list and users takes the rankings. Null click
        // handlers become no-ops, and count is passed as both index and count.
        EventDetailLazyContent(
            event=event,
            songs=ArrayList(items),
            footer=footer,
            users=songs,
            onSelect=onItemClick,
            index=count,
            onPlay=onSongClick ?: {},
            onShare=onMovieClick ?: {},
            header=onSelect ?: {},
            loading=enabled,
            count=count,
            onRetry=onClose
        )(this)
    }
}

@Composable
fun EventDetailRoute(entry: NavBackStackEntry, controller: NavController, navigator: CoreNavigator) {
    // The view model is scoped to the "event_detail/{event_id}" entry rather than to this entry,
    // so every destination under it shares one instance. getBackStackEntry throws if no such entry
    // is on the back stack.
    val parentEntry = remember(entry) { controller.getBackStackEntry("event_detail/{event_id}") }
    val viewModel: EventDetailViewModel = hiltViewModel(parentEntry)

    val state = viewModel.uiState.value
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    val error = state.error
    // The error is cleared in the state before the toast is shown, so each error value is reported
    // once and not on every recomposition.
    if (error != null) {
        viewModel.uiState.value = state.copy(error = null)
        context.showErrorToast(error)
    }

    // The MOVIES tab is chosen only when the current entry came from a deep link whose URI path
    // ends with "/movies". A missing entry, intent, data or path falls back to DETAIL.
    val tab = if (controller.currentBackStackEntry
                    ?.arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)
                    ?.data?.path?.endsWith("/movies") == true) EventTab.MOVIES else EventTab.DETAIL
    // The integer arguments pick which view-model action each EventDetailActionRef runs.
    EventDetailContent(
        state = state,
        tab=tab,
        onAction=EventDetailActionRef(viewModel, 0),
        onSongClick={ song -> EventDetailLambda(viewModel, navigator, coroutineScope, context, 0)(song.id) },
        onMovieClick={ song -> viewModel.items.firstOrNull { it.id == song.id }?.let { context.startActivity(navigator.songDetailIntent(it)) } },
        onUserClick=UserClickHandler(context, navigator, 0),
        onClose=EventDetailActionRef(viewModel, 4),
        onBack=EventDetailActionRef(viewModel, 3),
        onRetry=EventDetailActionRef(viewModel, 1),
        onRefresh=EventDetailActionRef(viewModel, 2),
        content=ScreenContentLambda(context, navigator, 0, viewModel) as (Any, Int) -> Unit,
        onLinkClick={ group -> GroupLinkAction(context, 0)(group.id) }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EventMoviesGrid(modifier: Modifier=Modifier, state: PagingLoadState=PagingLoadState.Loading, movies: List<Any> = emptyList(), enabled: Boolean = false, onRefresh: ()->Unit, onRetry: ()->Unit, onLoadMore: ()->Unit, itemContent: ((Any, Int)->Unit)? = null) {
    // enabled is the refreshing flag for both this state and the indicator below, so the spinner
    // follows the caller's value rather than the gesture alone.
    val pullRefreshState = rememberPullRefreshState(refreshing = enabled, onRefresh = onRefresh)
    val parentModifier = modifier.fillMaxSize().pullRefresh(state = pullRefreshState)
    Box(modifier=parentModifier) {
        // The empty-state placeholder is made vertically scrollable. This lets a pull gesture on
        // it reach the pullRefresh modifier, which reacts to nested scrolling.
        if (movies.isEmpty()) {
            val scrollModifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            PagingPlaceholderWithText(
                loadState=state,
                emptyText=stringResource(id = R.string.placeholder_empty_movies),
                modifier=scrollModifier,
                onRetryButtonClick=onRetry
            )
        } else {
            // AdaptiveGridCells receives the raw float from 160.dp, not a Dp value.
            val columnsConfig = AdaptiveGridCells(160.dp.value)
            val pagingState = rememberLazyGridState()
            val contentPadding = PaddingValues(6.dp)
            val verticalArrangement = Arrangement.spacedBy(6.dp)
            val horizontalArrangement = Arrangement.spacedBy(6.dp)
            LazyVerticalGrid(columns=columnsConfig,
                             state=pagingState,
                             contentPadding=contentPadding,
                             verticalArrangement=verticalArrangement,
                             horizontalArrangement=horizontalArrangement) {
                // PagedSectionBuilder returns a function that is applied to this grid scope. A
                // null itemContent is replaced by an empty lambda, so the grid lays out cells with
                // no content.
                PagedSectionBuilder(movies, state, itemContent ?: { _, _ -> }, onRetry, 0, 1)(this)
            }
            // This effect is composed only in the non-empty branch. With an empty list, loading
            // more happens only through the placeholder's retry button.
            PagingLoadEffect(pagingState, onLoadMore)
        }
        // The indicator is the last child of the Box, so it draws above either branch, at the top
        // centre.
        PullRefreshIndicator(refreshing = enabled, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}
