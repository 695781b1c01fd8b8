/*
 * Fills a `LazyListScope` with the member row: one slot per item, each drawn by a kind-0
 * `LazyItemsContent`, plus a trailing retry slot only when loading failed.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.lazy.LazyListScope
import jp.co.oblato.fenleno.data.entity.LoadState

class LazyRowContent(
    private val items: List<Any>,
    private val loadState: LoadState,
    private val onItemAction: (Any?) -> Unit,
    private val groupId: Int,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {

    override operator fun invoke(scope: LazyListScope) {
        val itemContent = LazyItemsContent(groupId, 0, items, onItemAction)
        scope.items(
            count = items.size,
            key = null,
            // no item declares a content type
            contentType = { null },
            itemContent = { index -> itemContent(this, index) },
        )
        // On FAILED the `PresentMemberItem` slot is appended after the items, which stay shown.
        if (loadState == LoadState.FAILED) {
            scope.item { PresentMemberItem(onRetry) }
        }
    }
}
