/*
 * Adds a search-history section to a lazy list: one header item with a title and a clear action,
 * followed by one text row per history entry. An instance is a function over LazyListScope, so it
 * can be passed wherever a lazy list content lambda is expected. Taps are reported through the two
 * callbacks, and the list passed in is only read.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.event.SearchHistoryEntry
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

/**
 * The entries are fixed when the instance is built, so showing a changed history needs a new
 * instance.
 */
class SearchHistoryList(
    private val histories: List<SearchHistoryEntry>,
    private val onClearHistory: () -> Unit,
    private val onHistoryItemClick: ((SearchHistoryEntry) -> Unit),
): ((LazyListScope) -> Unit) {
    override fun invoke(
        lazyListScope: LazyListScope
    ) {
        lazyListScope.apply {
            // The header and its divider form one item and scroll together. This item is added
            // even when histories is empty, so an empty history still shows the title and the
            // clear action above zero rows.
            item {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.search_histories),
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp
                            ),
                        color = AppUtils.themeColors().primary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    // clickable comes before padding, so the padded area around the text is also
                    // part of the touch target.
                    Text(
                        text = stringResource(R.string.action_clear_search_histories),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(onClick = onClearHistory)
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp
                            ),
                        color = AppUtils.themeColors().primary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                ListDivider()
            }
            // Rows are identified by position.
            items(histories.size) { index ->
                val history = histories[index]
                // Each row captures its own entry, so a tap passes that exact entry to
                // onHistoryItemClick.
                Text(
                    text = history.keyword,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onHistoryItemClick(history) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
                // A divider follows every row, including the last.
                ListDivider()
            }
        }
    }
}
