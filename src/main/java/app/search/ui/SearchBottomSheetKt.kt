/*
 * Builds the search screen in Compose. SearchBottomSheet draws SearchScaffold and, while an artist
 * is picked, an ArtistSongsScaffold over it. SearchScaffold gets a SearchViewModel from Hilt,
 * watches layouts to tell the view model whether the keyboard is shown, and renders SearchContent.
 * SearchContent drives a search bar, a tab row and a HorizontalPager from one shared PagerState;
 * each page change writes that page's category into the view model's state and calls refresh.
 * registerSearchDestination mounts the sheet at the "search" route and hands picked items to the
 * previous back-stack entry.
 */
package app.search.ui

import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.artistsongs.ArtistSongsScaffold
import app.event.SearchHistoryEntry
import app.search.song.SongList
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SearchCategory
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import kotlinx.coroutines.launch
import search.artist.ui.ArtistList
import search.artist.ui.ArtistUiModel
import app.theme.FenlenoTheme as AppTheme

@Composable
fun SearchBottomSheet(
    categories: List<SearchCategory>,
    onCloseButtonClick: () -> Unit,
    onItemClick: (item: Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Held with remember rather than rememberSaveable, so a configuration change drops the open
    // artist page.
    var selectedArtist by remember { mutableStateOf<ArtistUiModel?>(null) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        SearchScaffold(
            categories = categories,
            onCloseButtonClick = onCloseButtonClick,
            // Artists are shown in place; other items go to the caller
            onItemClick = { item ->
                if (item is ArtistUiModel) {
                    selectedArtist = item
                } else {
                    onItemClick(item)
                }
            }
        )
        selectedArtist?.let {
            // Composed after SearchScaffold in the Box, so it is drawn on top of the search UI;
            // its second argument clears the selection.
            ArtistSongsScaffold(
                it,
                { selectedArtist = null },
                onItemClick,
            )
            // This handler exists only while an artist is selected, so back clears the selection
            // instead of leaving the screen.
            BackHandler { selectedArtist = null }
        }
    }
}

@Composable
fun SearchScaffold(
    categories: List<SearchCategory>,
    onCloseButtonClick: () -> Unit,
    onItemClick: (item: Any) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same instance is passed down to SearchContent, so the bar, the tabs and the history all
    // read and write one state.
    val viewModel = hiltViewModel<SearchViewModel>()
    val uiState = viewModel.uiState
    var isImeVisible by remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the view, so the listener is re-added if LocalView changes and is removed when the
    // screen leaves composition.
    DisposableEffect(view) {
        val listener =
            ViewTreeObserver.OnGlobalLayoutListener { // キーボード表示設定
                // The keyboard counts as shown when the root window insets report the IME as
                // visible.
                isImeVisible =
                    ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // Restarts only when the value flips, so repeated layouts with the same keyboard state make no
    // new call; it runs once on entry with false.
    LaunchedEffect(isImeVisible) {
        viewModel.onImeVisibilityChanged(isImeVisible)
    }

    Surface(modifier = modifier) {
        SearchContent(
            uiState = uiState,
            viewModel = viewModel,
            onCloseButtonClick = onCloseButtonClick,
            categories = categories,
            onItemClick = onItemClick
        )
    }
}

@Composable
fun SearchBar(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
) {
    // The named arguments leadingContent and clearAction pick a different SearchBar overload, not
    // this wrapper.
    AppTheme(true) {
        // The search field of SearchBar.kt: the icon leads, and its clear button runs onSearch,
        // which empties the input.
        SearchBar(
            modifier = modifier,
            leadingContent = icon,
            value = value,
            onValueChange = onValueChange,
            onFocusChanged = { state: FocusState -> onFocusChanged(state.isFocused) },
            clearAction = onSearch,
            placeholder = placeholder,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchContent(
    uiState: SearchUiState,
    viewModel: SearchViewModel,
    onCloseButtonClick: () -> Unit,
    categories: List<SearchCategory>,
    onItemClick: (item: Any) -> Unit,
) {
    Column {
        // The trailing slot of the compiled sheet holds the dismiss action.
        SearchBar(
            uiState.inputText,
            stringResource(R.string.hint_search),
            { viewModel.setInputText(it) },
            // Only losing focus collapses the search.
            { focused -> if (!focused) viewModel.setExpanded(false) },
            { viewModel.setInputText("") },
            icon = {
                IconButton(onClick = onCloseButtonClick) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
        )
        // The page count is categories.size, and this state is also handed to SearchResultsPager,
        // so the tabs and the pages follow the same current page.
        val pagerState = rememberPagerState { categories.size }
        val scope = rememberCoroutineScope()
        // Keyed on the current page: the shown page's category becomes the history category.
        LaunchedEffect(pagerState.currentPage) {
            // Also runs on first composition for page 0. With categories [SONG, ARTIST], swiping
            // to page 1 sets category to ARTIST and then calls refresh.
            viewModel.mutableUiState.value = viewModel.uiState.copy(category = categories[pagerState.currentPage])
            viewModel.refresh()
        }
        // A tab click only animates the pager; the resulting currentPage change fires the effect
        // above.
        TabRow(selectedTabIndex = pagerState.currentPage, modifier = Modifier.fillMaxWidth()) {
            categories.forEachIndexed { index, category ->
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(stringResource(category.labelResId)) },
                )
            }
        }
        // weight(1f) gives this Box the column height left below the bar and the tabs.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            val focusManager = LocalFocusManager.current
            SearchResultsPager(
                categories,
                onItemClick,
                // A touch on the results ends the editing; the touch itself is not consumed.
                Modifier.fillMaxSize().pointerInteropFilter { event ->
                    if (event.action == MotionEvent.ACTION_DOWN) focusManager.clearFocus()
                    // Returning false lets the pager and the lists still handle the touch.
                    false
                },
                pagerState,
            )
            // The history list is drawn over the results. With empty history, only the pager
            // shows.
            if (uiState.searchHistories.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val histories = uiState.searchHistories as List<SearchHistoryEntry>
                // The surface background hides the results underneath, up to the list's content
                // height.
                LazyColumn(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
                    // SearchHistoryList returns a block that is applied to this LazyListScope.
                    // Picking an entry puts its keyword in the input and clears focus; losing
                    // focus then calls setExpanded(false) through the bar's focus handler.
                    SearchHistoryList(histories, ClearHistoryRef(viewModel)) { history ->
                        viewModel.setInputText(history.keyword)
                        focusManager.clearFocus()
                    }(this)
                }
            }
        }
    }
}

@Composable
fun SearchResultsPager(
    list: List<SearchCategory>,
    onItemClick: (item: Any) -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState { list.size },
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
    ) { page ->
        when (list[page]) {
            SearchCategory.SONG -> SongList(onClick = { song: SongUiModel -> onItemClick(song) })
            SearchCategory.ARTIST -> ArtistList(onClick = { artist: ArtistUiModel -> onItemClick(artist) })
            else -> {}
        }
    }
}

fun NavGraphBuilder.registerSearchDestination(
    navController: NavHostController,
    list: List<SearchCategory>,
) {
    // Closing and picking an item both pop the back stack; a picked song goes back to the form as its "song" result.
    composable("search") {
        // If search is the first destination, previousBackStackEntry is null, so nothing is stored
        // and the pick only pops. Artist picks never get here, because SearchBottomSheet handles
        // those itself.
        SearchBottomSheet(
            categories = list,
            onCloseButtonClick = { navController.popBackStack() },
            onItemClick = { navController.previousBackStackEntry?.savedStateHandle?.set("song", it); navController.popBackStack() }
        )
    }
}
