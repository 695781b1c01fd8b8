/*
 * Holds the state and callbacks of the uploaded-content list and, when invoked, hands every one of
 * them unchanged to movieList. Each callback is typed to take an EventDetailEntity, including
 * onRetry, onRefresh and onScroll.
 */
package profile.uploadedcontent.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.oblato.fenleno.data.entity.PagingLoadState

class ContentListScreen(
    val isRefreshing: Boolean,
    val items: List<EventDetailEntity>,
    val selectedItems: List<EventDetailEntity>,
    val loadState: PagingLoadState,
    val onItemClick: (EventDetailEntity) -> Unit,
    val onItemLongClick: (EventDetailEntity) -> Unit,
    val onRetry: (EventDetailEntity) -> Unit,
    val onRefresh: (EventDetailEntity) -> Unit,
    val onSelectionChange: (EventDetailEntity) -> Unit,
    val onScroll: (EventDetailEntity) -> Unit,
    val headerContent: (() -> Unit)?,
    val footerContent: (() -> Unit)?,
    val modifier: Modifier,
    val listState: LazyListState
) {
    /**
     * As a composable operator, an instance is called like a function only from composable code,
     * and it passes the property values held at that moment.
     */
    @Composable
    operator fun invoke() {
        movieList(
            items = items,
            selectedItems = selectedItems,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
            loadState = loadState,
            onRetry = onRetry,
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            onSelectionChange = onSelectionChange,
            onScroll = onScroll,
            headerContent = headerContent,
            footerContent = footerContent,
            modifier = modifier,
            listState = listState
        )
    }
}
