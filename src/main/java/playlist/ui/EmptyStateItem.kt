/*
 * Draws the list slot shown when there are no playlists. It forwards the UI state's load state and
 * the retry callback to PagingPlaceholder, with EmptyPlaylistText as the content.
 */
package playlist.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.PagingPlaceholder

@Composable
internal fun LazyItemScope.EmptyStateItem(
    state: PlaylistsUiState,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    // The 64dp top padding is added to the caller's modifier, so any padding the caller already
    // set stays in place.
    PagingPlaceholder(
        loadState = state.loadState, onRetryButtonClick = onRetry, modifier = modifier.padding(
            top = 64.dp
        ), content = { EmptyPlaylistText() }
    )
}
