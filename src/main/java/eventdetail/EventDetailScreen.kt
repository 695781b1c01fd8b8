/*
 * Unpacks an EventDetailUiState into EventDetailContent, passing the event, its ranking and the
 * movie list with its paging fields, and forwarding each callback unchanged. The EventTab given as
 * actions becomes the grid-selection handler.
 */
@file:JvmName("EventDetailScreenStateKt")

package eventdetail

import androidx.compose.runtime.Composable
import app.event.ui2.EventTab
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.data.entity.response.User

@Composable
fun EventDetailScreen(
    state: EventDetailUiState,
    actions: EventTab,
    onBack: () -> Unit,
    onSongClick: (Song) -> Unit,
    onMovieClick: (Movie) -> Unit,
    onUserClick: (User) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
    onOtherClick: (String) -> Unit
) {
    // The state's moviesRefreshing flag goes in as isRefreshing. Nothing is held here, so each
    // recomposition reads the current fields of state.
    EventDetailContent(
        event = state.event,
        eventRanking = state.eventRanking,
        moviesLoadState = state.moviesLoadState,
        movies = state.movies,
        onSelectGrid = actions,
        isRefreshing = state.moviesRefreshing,
        onSongClick = onSongClick,
        onMovieClick = onMovieClick,
        onUserClick = onUserClick,
        onOtherClick = onOtherClick,
        onBack = onBack,
        onRefresh = onRefresh,
        onRetry = onRetry,
        onLoadMore = onLoadMore,
        content = content
    )
}
