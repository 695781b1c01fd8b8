/*
 * Shows the artist search results as a paged list in Compose. The stateful ArtistList gets
 * SearchViewModel and ArtistsViewModel from one ViewModelStoreOwner. It passes changes of the
 * search text or category on to the artist view model and consumes that model's one-shot
 * scroll-to-top and error events. It then hands the state down to the stateless ArtistList. That
 * overload draws either a placeholder or a LazyColumn with a loading footer, and it requests more
 * pages through OnScrollToEnd or the retry callback.
 */
package search.artist.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ui.compose.PagingPlaceholderWithText
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import app.ui.compose.OnScrollToEnd
import app.ui.compose.PagingPlaceholder
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.search.artist.ArtistsViewModel
import jp.co.oblato.fenleno.search.dialog.SearchViewModel
import kotlinx.coroutines.launch

/**
 * Binds the view models and turns their state into callbacks, then delegates all drawing to the
 * overload that takes an ArtistsUiState.
 */
@Composable
fun ArtistList(
    onClick: (ArtistUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both view models are keyed to this owner, so any other code using the same owner gets the
    // same SearchViewModel instance; checkNotNull throws IllegalStateException with this message
    // when no owner is provided.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val searchViewModel = hiltViewModel<SearchViewModel>(viewModelStoreOwner)
    val artistsViewModel = hiltViewModel<ArtistsViewModel>(viewModelStoreOwner)
    val searchUiState = searchViewModel.uiState
    val uiState = artistsViewModel.uiState

    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Restarts only when the text or the category changes, so recompositions for other reasons
    // issue no new query; the whole search state is passed on, not just the two keys.
    LaunchedEffect(searchUiState.inputText, searchUiState.category) {
        artistsViewModel.updateQuery(searchUiState)
    }

    // One-shot events are cleared before they are acted on.
    if (uiState.scrollToTopEvent != null) {
        artistsViewModel.mutableUiState.value = uiState.copy(scrollToTopEvent = null)
        // scrollToItem suspends, so it runs in the scope tied to this composition, which is
        // cancelled when ArtistList leaves the composition.
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }

    // The error is read into a local because the state is replaced by a copy without it before the
    // toast uses it.
    val error = uiState.error
    if (error != null) {
        artistsViewModel.mutableUiState.value = uiState.copy(error = null)
        LocalContext.current.showErrorToast(error)
    }

    // onScrollToEnd reads the view model's state at call time, not the captured uiState, and loads
    // only when idle with pages left: NotLoading with endOfPaginationReached true does nothing.
    // onLoad loads without these checks.
    ArtistList(
        uiState = uiState,
        modifier = modifier,
        listState = listState,
        onClick = onClick,
        onScrollToEnd = {
            val currentLoadState = artistsViewModel.uiState.loadState
            if (currentLoadState is PagingLoadState.NotLoading &&
                !currentLoadState.endOfPaginationReached
            ) {
                artistsViewModel.loadArtists(false)
            }
        },
        onLoad = {
            artistsViewModel.loadArtists(false)
        }
    )
}

/**
 * Needs only the state and callbacks, so every parameter except uiState has a default.
 */
@Composable
fun ArtistList(
    uiState: ArtistsUiState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onClick: (ArtistUiModel) -> Unit = {},
    onScrollToEnd: () -> Unit = {},
    onLoad: () -> Unit = {}
) {
    val artists = uiState.artists
    val loadState = uiState.loadState
    // With no rows, the whole area goes to PagingPlaceholderWithText, which gets the load state,
    // onLoad and the empty-results text.
    if (artists.isEmpty()) {
        PagingPlaceholderWithText(
            loadState,
            onLoad,
            stringResource(R.string.placeholder_empty_search_results),
            modifier.fillMaxSize()
        )
    } else {
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
        ) {
            items(artists) { artist ->
                ArtistItem(artist, onClick = { onClick(artist) })
            }
            // The footer shows the next page loading, or its retry after a failure.
            if (loadState !is PagingLoadState.NotLoading) {
                item {
                    PagingPlaceholder(loadState, onLoad, Modifier.fillMaxWidth()) {}
                }
            }
        }
        // Runs only while rows exist and watches the same listState the column scrolls, so the
        // empty placeholder never triggers it.
        OnScrollToEnd(listState, onScrollToEnd)
    }
}
