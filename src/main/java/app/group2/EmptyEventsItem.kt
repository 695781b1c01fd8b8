/*
 * Renders the lazy-list row shown when there are no events, passing the UI state's load state and
 * the retry callback to PagingPlaceholderWithText with the empty-events text.
 */
package app.group2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.PagingPlaceholderWithText
import jp.co.oblato.fenleno.R

/**
 * イベントが0件のときに表示するエンプティプレースホルダーのアイテムです.
 *
 * @param state 現在のイベント一覧に対するロード状態.
 * @param onRetry リトライ時に実行されるインターフェースを表します.
 */
@Composable
fun LazyItemScope.EmptyEventsItem(
    state: GroupEventsUiState,
    onRetry: () -> Unit,
) {
    // A fixed 256dp height at full width gives the placeholder a set area within the list.
    PagingPlaceholderWithText(
        state.loadState,
        onRetry,
        stringResource(R.string.placeholder_empty_events),
        modifier = Modifier
            .fillMaxWidth()
            .height(256.dp)
    )
}
