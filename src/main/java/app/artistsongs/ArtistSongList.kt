@file:JvmName("ArtistSongsKt")

package app.artistsongs

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.OnScrollToEnd
import app.ui.compose.PagingPlaceholderWithText
import app.ui.compose.SongItem
import app.ui.showErrorToast
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.search.artistsongs.ArtistSongsViewModel
import search.artist.ui.ArtistUiModel

/**
 * Obtains the Hilt view model, shows any pending error once as a toast, and wraps the content
 * in a Surface.
 */
@Composable
fun ArtistSongsScaffold(
    artist: ArtistUiModel,
    onBackButtonClick: () -> Unit,
    onSongClick: (SongUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel = hiltViewModel<ArtistSongsViewModel>()
    val uiState = viewModel.state
    val error = uiState.error
    if (error != null) {
        // Clear the error before showing it so it is shown only once
        viewModel.uiState.value = uiState.copy(error = null)
        LocalContext.current.showErrorToast(error)
    }
    // Keyed on Unit, the effect runs once when this enters composition; leaving drops the artist's
    // songs and paging.
    DisposableEffect(Unit) {
        viewModel.artist = artist
        viewModel.loadSongs()
        onDispose {
            viewModel.uiState.value = ArtistSongsUiState()
            viewModel.query = null
        }
    }
    Surface(modifier) {
        ArtistSongsContent(artist, onBackButtonClick, uiState, onSongClick, viewModel)()
    }
}

/** The artist's songs, paging at the end of the list, or a placeholder while there are none. */
@Composable
fun ArtistSongList(
    uiState: ArtistSongsUiState,
    modifier: Modifier = Modifier,
    onSongClick: (SongUiModel) -> Unit = {},
    onScrollToEnd: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    if (uiState.songs.isEmpty()) {
        PagingPlaceholderWithText(uiState.loadState, onRetry, stringResource(R.string.placeholder_empty_songs), modifier)
    } else {
        val listState = rememberLazyListState()
        LazyColumn(modifier, listState) {
            items(uiState.songs) { song -> SongItem(song, onClick = onSongClick) }
        }
        OnScrollToEnd(listState, onScrollToEnd)
    }
}
