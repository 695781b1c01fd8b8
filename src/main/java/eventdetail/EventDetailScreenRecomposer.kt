/*
 * Renders the event detail screen by passing its nineteen parameters straight to
 * EventDetailScreen; it holds no state of its own.
 */
package eventdetail

import androidx.compose.runtime.Composable
import app.editevent.EventUiModel
import app.event.ui2.EventTab
import jp.co.oblato.fenleno.data.entity.PagingLoadState

@Composable
fun EventDetailScreenRecomposer(
    item: EventUiModel?,
    movies: List<AppProfileUiModel>?,
    pagingLoadState: PagingLoadState,
    comments: List<CommentUiModel>?,
    id: Int,
    selectedTab: EventTab,
    visible: Boolean,
    isCommentsLoading: Boolean,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (CommentUiModel) -> Unit,
    onItemLongClick: (CommentUiModel) -> Unit,
    onActionClick: (EventDetailAction) -> Unit,
    onDismiss: (EventDetailAction) -> Unit,
    onRetryMovies: () -> Unit,
    onLoadMoreMovies: () -> Unit,
    onLoadMore: () -> Unit,
    onScrollEnd: () -> Unit,
    onMovieClick: (AppProfileUiModel, Int) -> Unit,
) {
    // Arguments go by position, so their order must track EventDetailScreen's signature. Many
    // callbacks share the () -> Unit type, so a mismatch would still compile but swap handlers.
    EventDetailScreen(item,movies,pagingLoadState,comments,id,selectedTab,visible,isCommentsLoading,onRefresh,onRetry,onItemClick,onItemLongClick,onActionClick,onDismiss,onRetryMovies,onLoadMoreMovies,onLoadMore,onScrollEnd,onMovieClick)
}
