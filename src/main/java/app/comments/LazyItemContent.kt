package app.comments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.compose.LoadingFooter

/** Loading footer item of the reply comment list; [kind] selects the previous or next page state. */
class LazyItemContent(
    @JvmField val state: ReplyCommentUiState,
    @JvmField val callback: Function0<Unit>,
    @JvmField val kind: Int,
) {

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Kind 0 shows the previous-page state and any other kind the next-page state. Both use
        // the same callback.
        when (kind) {
            0 -> LoadingFooter(state.previousPageLoadState, callback)
            else -> LoadingFooter(state.nextPageLoadState, callback)
        }
    }

}
