package app.ui.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * The "load more at the end of the list" effect: calls [onScrolledToEnd] each time the last item of
 * the grid comes into view.
 */
@Composable
fun OnScrolledToEnd(state: LazyGridState, onScrolledToEnd: () -> Unit) {
    val atEnd by remember(state) {
        derivedStateOf {
            val last = state.layoutInfo.visibleItemsInfo.lastOrNull()
            last != null && last.index >= state.layoutInfo.totalItemsCount - 1
        }
    }
    val onEnd by rememberUpdatedState(onScrolledToEnd)
    LaunchedEffect(atEnd) { if (atEnd) onEnd() }
}
