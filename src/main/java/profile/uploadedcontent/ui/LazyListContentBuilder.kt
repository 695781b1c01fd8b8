/*
 * Fills a LazyListScope when the builder is called as a function. The list gets a section of
 * topItems first, then the paging content items, then one load-state row. That row is added only
 * while more pages remain.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.lazy.LazyListScope
import eventdetail.ItemAccessor
import eventdetail.ListItemsLambda
import jp.co.oblato.fenleno.data.entity.PagingLoadState
import listcontent.ContentTypeLambdas

class LazyListContentBuilder<T : Any>(
    val topItems: List<T>,
    val contentItems: List<EventDetailEntity>,
    val loadState: PagingLoadState,
    val topItemContent: (T) -> Unit,
    val headerItemContent: (EventDetailEntity) -> Unit,
    val contentItemContent: (EventDetailEntity) -> Unit,
    val columnCount: Int,
    val emptyContent: (EventDetailEntity) -> Unit,
    val showEmptyState: Boolean,
    val footerContent: (EventDetailEntity) -> Unit,
    val errorContent: (PagingLoadState) -> Unit,
    val retryAction: () -> Unit,
    val retryCount: Int
) : (LazyListScope) -> Unit {
    /**
     * Sections are added in this order, so top items always come before content. Keys are null, so
     * list items are identified by their position.
     */
    override fun invoke(scope: LazyListScope) {
        // Top items section
        scope.items(
            count = topItems.size,
            key = null,
            contentType = IndexedListMapper(topItems, ContentTypeLambdas.TOP_ITEM),
            itemContent = ListItemsLambda(topItems, topItemContent, headerItemContent, 3)
        )

        // Paging content items
        scope.items(
            count = contentItems.size,
            key = null,
            contentType = ItemAccessor(contentItems, 4),
            itemContent = ArtistItemCallback(
                items = contentItems,
                itemContent = contentItemContent,
                columnCount = columnCount,
                emptyContent = emptyContent,
                showEmptyState = showEmptyState,
                footerContent = footerContent,
                errorContent = errorContent
            )
        )

        // Paging load state indicator
        if (!loadState.endOfPaginationReached) {
            // Once endOfPaginationReached is true this row is left out, so no loading or retry
            // content shows after the last page.
            scope.item(
                content = LoadStateItem(loadState, retryAction, retryCount, 1)
            )
        }
    }
}
