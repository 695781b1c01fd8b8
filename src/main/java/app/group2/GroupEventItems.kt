/*
 * Renders the event at index in events as a list row followed by a divider. When isClickable is
 * true, the row also gets a more-options icon button over its top-right corner, which passes the
 * event to onItemAction.
 */
package app.group2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose.ListDivider

/**
 * イベント一覧のアイテムを表示します.
 *
 * @param events 表示するイベントのリストを表します.
 * @param isClickable アイテムに追加のコンテントを表示するかどうかを表します.
 * @param onEventClick イベント選択時に実行されるコールバック関数を表します.
 * @param index 表示するアイテムのインデックスを表します.
 * @param onItemAction 選択されたイベントを利用したアクションを実行する関数を表します.
 */
@Composable
fun LazyItemScope.GroupEventItems(
    events: List<GroupEventUiModel>,
    isClickable: Boolean,
    onEventClick: (GroupEventUiModel) -> Unit,
    index: Int,
    onItemAction: (GroupEventUiModel) -> Unit,
) {
    // index must lie within events, otherwise this lookup throws.
    val event = events[index]
    if (isClickable) {
        // Keying remember on the callback and the event keeps the same click lambda across
        // recompositions until either of them changes.
        val onClick = remember(onEventClick, event) { EventClickAction(onEventClick, event) }
        GroupEventItem(
            event = event,
            onClick = onClick,
            content = {
                IconButton(onClick = { onItemAction(event) }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
            },
        )
    } else {
        val onClick = remember(onEventClick, event) { EventClickAction(onEventClick, event) }
        GroupEventItem(
            event = event,
            onClick = onClick,
        )
    }
    ListDivider()
}
