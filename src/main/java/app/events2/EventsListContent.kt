/*
 * Fills a lazy list with the event rows, an optional ended-events link, and a loading footer while
 * pages remain. As a function object it receives the list scope from the caller and adds items in
 * that order, so the footer always comes last.
 */
package app.events2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group2.GroupEventItem
import app.group2.GroupEventUiModel
import app.ui.compose.LoadingFooter

internal class EventsListContent(
    private val state: EventsUiState,
    private val onEndedClick: (() -> Unit)?,
    private val onEventClick: (eventId: Int) -> Unit,
    private val onLoadMore: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each row is built from the event and its medium image URL and reports only the event id
        // on tap.
        scope.items(state.events) { event ->
            GroupEventItem(GroupEventUiModel(event.mediumImageUrl, event), onClick = { onEventClick(event.id) })
        }
        // The ended events link is added only when its action is supplied.
        onEndedClick?.let { onClick ->
            scope.item {
                // End alignment keeps the link at the trailing edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    TextButton(onClick = onClick, content = ArtistItemListener.content)
                }
            }
        }

        // Once the last page has been reached the footer is dropped, along with the onLoadMore
        // hook it carries.
        if (!state.loadState.endOfPaginationReached) {
            scope.item {
                LoadingFooter(state.loadState, onLoadMore)
            }
        }
    }
}
