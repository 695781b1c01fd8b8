/*
 * Passes its load state, movie list, paging flag, content and refresh, load-more and retry
 * callbacks straight to EventMoviesGrid, with items renamed to movies. It adds no logic of its
 * own.
 */
package eventdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import jp.co.oblato.fenleno.data.entity.response.Movie

@Composable
fun MovieListContent(
    modifier: Modifier,
    loadState: PagingLoadState,
    items: List<Movie>,
    hasMore: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    content: @Composable () -> Unit
) {
    EventMoviesGrid(
        modifier = modifier,
        loadState = loadState,
        movies = items,
        hasMore = hasMore,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        onRetry = onRetry,
        content = content
    )
}
