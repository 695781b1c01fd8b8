/*
 * Compose screen for song search results: SongList wires the search and songs view models into the
 * stateless SongListBody, which lays out category chips, an exportable-only checkbox and the paged
 * list. A change of query or category in the search model restarts the songs query. One-shot
 * scroll-to-top and error events in the songs state are cleared as soon as they are read. User
 * actions go out through small function objects that change the songs model's state, clear its
 * paging cursor and reload.
 */
package app.search.song

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import app.ui.compose.CheckboxItem
import app.ui.compose.PagingPlaceholder
import app.ui.compose.PagingPlaceholderWithText
import app.ui.compose.SongItem
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.data.entity.SongUiModel
import app.ui.showErrorToast
import app.ui.compose.OnScrollToEnd
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.SongCategory
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import jp.co.oblato.fenleno.search.song.SongsViewModel
import kotlinx.coroutines.launch

@Composable
fun SongList(onClick: (SongUiModel) -> Unit, modifier: Modifier = Modifier) {
    val viewModel: SearchViewModel = hiltViewModel()
    val songsViewModel: SongsViewModel = hiltViewModel()
    val searchUiState = viewModel.uiState
    val songsUiState = songsViewModel.uiState.value

    val scope = rememberCoroutineScope()
    val vScrollState = rememberScrollState()
    val lazyListState = rememberLazyListState()

    // Keyed on both values, the effect restarts whenever the trimmed text or the search category
    // changes.
    LaunchedEffect(
        searchUiState.trimmedInputText,
        searchUiState.category
    ) {
        // Only song searches update this model. A changed query resets paging and reloads, with
        // the first-load delay only for a non-empty query.
        if (searchUiState.category == SearchCategory.SONG && songsViewModel.query != searchUiState.trimmedInputText) {
            // The query is stored before loading, so a later run with the same text fails the
            // comparison above and does not reload.
            songsViewModel.query = searchUiState.trimmedInputText
            songsViewModel.pagingCursor = null
            songsViewModel.loadSongs(searchUiState.trimmedInputText.isNotEmpty())
        }
    }

    val scrollEvent = songsUiState.scrollToTopEvent
    if (scrollEvent != null) {
        // The event is cleared before the scroll is launched, so each event scrolls only once,
        // even if this function runs again before the scroll finishes.
        songsViewModel.uiState.value = songsUiState.copy(scrollToTopEvent = null)
        scope.launch {
            // Both the column's scroll state and the list's state are passed to the scroll.
            ScrollToTopSuspend(vScrollState, lazyListState).scrollToTop()
        }
    }

    val error = songsUiState.error
    if (error != null) {
        // Clearing the error first means each error shows one toast, not one per recomposition.
        songsViewModel.uiState.value = songsUiState.copy(error = null)
        val context = LocalContext.current
        context.showErrorToast(error)
    }

    // One filter class serves two controls: kind 0 handles category chips and kind 1 the
    // exportable checkbox.
    SongListBody(
        uiState = songsUiState,
        categories = songsViewModel.songCategories,
        modifier = modifier,
        vScrollState = vScrollState,
        lazyListState = lazyListState,
        onCategoryClick = SongsFilterAction(songsViewModel, 0),
        onSongClick = onClick,
        onFilterExportableChange = SongsFilterAction(songsViewModel, 1),
        onScrollToEnd = SongsScrollToEndAction(songsViewModel),
        onLoadErrorRetry = SongsLoadAction(songsViewModel)
    )
}

/**
 * Stateless layout that takes every value and handler as a parameter; without arguments it gets
 * fresh scroll states and default handlers, so it can be shown without a view model.
 */
@Composable
fun SongListBody(
    uiState: SongsUiState,
    categories: List<SongCategory>,
    modifier: Modifier = Modifier,
    vScrollState: ScrollState = rememberScrollState(),
    lazyListState: LazyListState = rememberLazyListState(),
    onCategoryClick: (SongCategory) -> Unit = CategoryNoOpAction,
    onSongClick: (SongUiModel) -> Unit = SongUiModelAction,
    onFilterExportableChange: (Boolean) -> Unit = BooleanAction,
    onScrollToEnd: () -> Unit = {},
    onLoadErrorRetry: () -> Unit = {}
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Captured here so the list below is exactly as tall as this box, not given the unbounded
        // height that the scrolling column offers.
        val maxHeight = maxHeight
        Column(modifier = Modifier.verticalScroll(vScrollState)) {
            SongCategoryChips(
                categories = categories,
                selectedCategory = uiState.category,
                onCategoryClick = onCategoryClick
            )
            CheckboxItem(
                description = stringResource(R.string.filter_exportable),
                checked = uiState.filterExportable,
                onChange = onFilterExportableChange,
                modifier = Modifier.fillMaxWidth()
            )
            // The list sits inside a vertical scroll, so it needs a bounded height.
            SongListContent(
                songs = uiState.songs,
                loadState = uiState.loadState,
                onSongClick = onSongClick,
                onScrollToEnd = onScrollToEnd,
                onLoadErrorRetry = onLoadErrorRetry,
                modifier = Modifier.height(maxHeight),
                lazyListState = lazyListState
            )
        }
    }
}

/**
 * Horizontal row with one filter chip per category; a chip shows as selected when it equals
 * selectedCategory, so null selects none, and a click passes that chip's category to the handler.
 */
@Composable
fun SongCategoryChips(
    categories: List<SongCategory>,
    selectedCategory: SongCategory?,
    onCategoryClick: (SongCategory) -> Unit,
    modifier: Modifier = Modifier
) {
    // Chips are 8 dp apart, inside 16 dp side padding and 8 dp top and bottom padding.
    val horizontalArrangement = Arrangement.spacedBy(8.0.dp)
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.0.dp, vertical = 8.0.dp),
        horizontalArrangement = horizontalArrangement
    ) {
        items(categories) { category ->
            FilterChip(
                selected = category == selectedCategory,
                onClick = { onCategoryClick(category) },
                label = { Text(stringResource(category.labelResId)) },
            )
        }
    }
}

/**
 * With no songs it shows a placeholder; otherwise it shows the paged list with an optional footer
 * and watches for the end of the list.
 */
@Composable
fun SongListContent(
    songs: List<SongUiModel>,
    loadState: PagingLoadState,
    onSongClick: (SongUiModel) -> Unit,
    onScrollToEnd: () -> Unit,
    onLoadErrorRetry: () -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState()
) {
    // The placeholder receives the load state, the retry handler and the empty-results text, so
    // loading, errors and empty results all appear in one place.
    if (songs.isEmpty()) {
        PagingPlaceholderWithText(
            loadState,
            onLoadErrorRetry,
            stringResource(R.string.placeholder_empty_search_results),
            modifier
        )
    } else {
        // The caller's list state is used here, so a scroll to top started in SongList moves this
        // list.
        LazyColumn(modifier = modifier, state = lazyListState) {
            items(songs) { song ->
                SongItem(song, onClick = onSongClick)
            }
            // The footer shows the next page loading, or its retry after a failure.
            if (loadState !is PagingLoadState.NotLoading) {
                item {
                    PagingPlaceholder(loadState, onLoadErrorRetry, Modifier.fillMaxWidth()) {}
                }
            }
        }
        // Only attached when there are songs; whether reaching the end loads more is decided by
        // the handler.
        OnScrollToEnd(lazyListState, onScrollToEnd)
    }
}
