/*
 * Picks between the event detail screen and PostLorneMexContent by an integer kind. It receives
 * state and actions untyped and casts them to what the chosen screen needs. Every callback
 * parameter goes unchanged to whichever branch runs, so a caller can pass one set of handlers for
 * both kinds and change only sectionKind and the state object.
 */
package eventdetail

import androidx.compose.runtime.Composable
import app.event.ui2.EventTab
import app.lornemex.ui.PostLorneMexContent
import app.lornemex.ui.PostLorneMexUiState
import jp.co.oblato.fenleno.data.entity.response.Movie
import jp.co.oblato.fenleno.data.entity.response.Song
import jp.co.oblato.fenleno.data.entity.response.User

/**
 * sectionKind is compared only against 0, so negative or large values all reach the
 * PostLorneMexContent branch.
 */
@Composable
fun EventDetailSectionContent2(
    sectionKind: Int,
    state: Any,
    actions: Any,
    onBack: () -> Unit,
    onSongClick: (Song) -> Unit,
    onMovieClick: (Movie) -> Unit,
    onUserClick: (User) -> Unit,
    onOtherClick: (String) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    // 0 needs EventDetailUiState and EventTab, and a mismatch throws ClassCastException. Any other
    // value needs PostLorneMexUiState; the function-type cast of actions is unchecked, so a
    // wrong argument type fails only when called.
    when (sectionKind) {
        // Kind 0 forwards content and onClose to EventDetailScreen, which hands content on to
        // EventDetailContent together with the unpacked state.
        0 -> EventDetailScreen(
            state = state as EventDetailUiState,
            actions = actions as EventTab,
            onBack = onBack,
            onSongClick = onSongClick,
            onMovieClick = onMovieClick,
            onUserClick = onUserClick,
            onRefresh = onRefresh,
            onRetry = onRetry,
            onLoadMore = onLoadMore,
            onClose = onClose,
            content = content,
            onOtherClick = onOtherClick
        )
        else -> PostLorneMexContent(
            state = state as PostLorneMexUiState,
            onBack = onBack,
            onSongClick = onSongClick,
            onMovieClick = onMovieClick,
            onUserClick = onUserClick,
            onOtherClick = onOtherClick,
            actions = actions as (Any) -> Unit,
            onRefresh = onRefresh,
            onRetry = onRetry,
            onLoadMore = onLoadMore,
            content = content,
            onClose = onClose
        )
    }
}
