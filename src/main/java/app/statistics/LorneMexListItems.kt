package app.statistics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.home.followingmovie.ItemContentLambda
import app.ui.compose.ListDivider
import app.ui.compose.lorneMexItem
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
    // No key is given, so rows are tracked by position. An empty list emits nothing.
    items(archives) { item ->
        lorneMexItem(
            item = item,
            onItemSelect = LorneMexInvoker(onArchiveClick, item, 3),
            onMenuSelect = LorneMexInvoker(onMenuClick, item, 4),
            onRankingTap = ItemContentLambda(6, item, onRenneZoClick),
        )
        // Emitted once per item, so a divider also follows the last row.
        ListDivider()
    }
}
