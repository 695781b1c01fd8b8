package app.search.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import search.artist.ui.ArtistUiModel
import app.artistsongs.ArtistSongs
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import app.theme.FenlenoTheme as AppTheme

@Composable
fun SearchBottomSheet(
    categories: List<SearchCategory>,
    onCloseButtonClick: () -> Unit,
    onItemClick: (item: SearchCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While non-null, that artist's songs are drawn over the search scaffold, which stays composed
    // underneath.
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
        // This is declared after SearchScaffold in the Box, so it draws on top of it.
        selectedArtist?.let {
            ArtistSongs(
                it,
                { selectedArtist = null },
                onItemClick,
            )
            // This handler exists only while an artist is shown, so back clears the selection
            // rather than leaving the sheet.
            BackHandler { selectedArtist = null }
        }
    }
}

@Composable
fun SearchScaffold(
    categories: List<SearchCategory>,
    onCloseButtonClick: () -> Unit,
    onItemClick: (item: SearchCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel = hiltViewModel<SearchViewModel>()
    val uiState = viewModel.state
    var isImeVisible by remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the view, so the listener moves to a new view. onDispose removes it so it cannot
    // outlive the composition.
    DisposableEffect(view) {
        val listener =
            ViewTreeObserver.OnGlobalLayoutListener { // キーボード表示設定
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                // The keyboard counts as shown when the visible frame ends above the root's
                // bottom. For example, a root height of 2400 and a frame bottom of 1500 gives
                // true.
                isImeVisible =
                    rect.bottom != view.rootView.height
            }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // This runs only when the value changes, so the view model gets each transition once, starting
    // with the initial false.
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
    AppTheme(true) {
        SearchBarField(
            modifier = modifier,
            icon = icon,
            value = value,
            placeholder = placeholder,
            onValueChange = onValueChange,
            onFocusChanged = onFocusChanged,
            onSearch = onSearch,
        )
    }
}

@Composable
fun SearchHistoryList(
    categories: List<SearchCategory>,
    onCloseButtonClick: () -> Unit,
    onItemClick: (item: SearchCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.background(color = MaterialTheme.colorScheme.surface)
    ) {
        // The close button is the first list item, so it scrolls away with the history.
        item {
            IconButton(onClick = onCloseButtonClick) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        items(categories) { category ->
            Text(
                text = category.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(category) }
                    .padding(16.dp)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchResultsPager(
    list: List<SearchCategory>,
    onItemClick: (item: SearchCategory) -> Unit,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(),
) {
    // An empty list gives zero pages, so list[page] is only read for existing indices.
    HorizontalPager(
        pageCount = list.size,
        modifier = modifier,
        state = state
    ) { page ->
     ListItem(list[page], onItemClick)
    }
}
fun NavGraphBuilder.registerSearchDestination(
    navController: NavHostController,
    list: List<SearchCategory>,
) {
    // Closing and picking an item both just pop the back stack. The chosen item is not passed on.
    composable("search") {
        SearchBottomSheet(
            categories = list,
            onCloseButtonClick = { navController.popBackStack() },
            onItemClick = { navController.popBackStack() }
        )
    }
}
