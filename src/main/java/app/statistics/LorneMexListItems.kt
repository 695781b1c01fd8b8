/*
 * Adds one lazy-list entry per live archive, drawing its row with the click, gift-sender and menu
 * callbacks each bound to that item.
 */
package app.statistics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.compose.ListDivider
import app.ui.compose.LorneMexItem
import jp.co.oblato.fenleno.data.entity.LorneMexUiModel
import profile.uploadedcontent.ui.LorneMexInvoker

/**
 * One live archive row followed by a divider for each entry of [archives].
 */
fun LazyListScope.lorneMexListItems(
    archives: List<LorneMexUiModel>,
    onArchiveClick: (LorneMexUiModel) -> Unit,
    onMenuClick: (LorneMexUiModel) -> Unit,
    onRenneZoClick: (LorneMexUiModel) -> Unit,
) {
    items(archives) { item ->
        LorneMexItem(
            lorneMex = item,
            onClick = LorneMexInvoker(onArchiveClick, item, 3),
            onGiftSenderClick = LorneMexInvoker(onRenneZoClick, item, 6),
        ) { UpdateButton(LorneMexInvoker(onMenuClick, item, 4)) }
        // Drawn inside each entry, so every row, the last included, is followed by a divider.
        ListDivider()
    }
}
