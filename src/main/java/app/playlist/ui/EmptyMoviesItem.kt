/*
 * Shows the placeholder for a playlist with no movies, filling the list's viewport.
 */
package app.playlist.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.PagingPlaceholderWithText
import jp.co.oblato.fenleno.R

@Composable
fun LazyItemScope.EmptyMoviesItem(
    uiState: PlaylistDetailUiState,
    onClickRetry: () -> Unit
) {
    // Forwards the item load state and the retry callback, with the empty-movies text as the
    // message.
    PagingPlaceholderWithText(
        uiState.playlistItemsLoadState,
        onClickRetry,
        stringResource(R.string.placeholder_empty_movies),
        modifier = Modifier.fillParentMaxSize()
    )
}
