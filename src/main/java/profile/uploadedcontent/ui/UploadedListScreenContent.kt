/*
 * Passes the uploaded-list screen's state and callbacks unchanged to UploadedMovieGrid, and
 * supplies a default list state.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.data.entity.MovieUiModel
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import app.event.CachedMovie

@Composable
internal fun UploadedListScreenContent(
    isOwnProfile: Boolean,
    movies: List<MovieUiModel>,
    loadState: PagingLoadState,
    onMovieClick: (MovieUiModel) -> Unit,
    onMovieLongClick: (MovieUiModel) -> Unit,
    onMenuClick: (CachedMovie) -> Unit,
    onRetry: () -> Unit,
    onLoadNext: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    // Every argument is forwarded by name. A new parameter here must also be passed on, or the
    // grid will use its own default.
    UploadedMovieGrid(
        isOwnProfile = isOwnProfile,
        movies = movies,
        loadState = loadState,
        onMovieClick = onMovieClick,
        onMovieLongClick = onMovieLongClick,
        onMenuClick = onMenuClick,
        onRetry = onRetry,
        onLoadNext = onLoadNext,
        modifier = modifier,
        listState = listState,
    )
}
