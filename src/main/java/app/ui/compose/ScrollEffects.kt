@file:JvmName("ScrollEffects")

package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** Calls [onScrollToEnd] each time the list comes within 10 items of its end (load the next page).
 * Grids use [OnScrolledToEnd]. */
@Composable
fun OnScrollToEnd(state: LazyListState, onScrollToEnd: () -> Unit) {
    val nearEnd by remember(state) { derivedStateOf { NearListEndCheck(state, 0).invoke() } }
    OnBecameTrue(nearEnd, onScrollToEnd)
}

/** Calls [onScrollToStart] each time the list comes within 10 items of its start (load older items). */
@Composable
fun OnScrollToStart(state: LazyListState, onScrollToStart: () -> Unit) {
    val nearStart by remember(state) { derivedStateOf { NearListEndCheck(state, 1).invoke() } }
    OnBecameTrue(nearStart, onScrollToStart)
}

@Composable
private fun OnBecameTrue(condition: Boolean, action: () -> Unit) {
    val currentAction by rememberUpdatedState(action)
    LaunchedEffect(condition) {
        if (condition) currentAction()
    }
}
