/*
 * Fills a lazy list from the UI state: a single placeholder item when there are no suggested tags,
 * otherwise one full-width text row per tag that passes that tag to onTagClick when tapped.
 */
package app.edittags

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

class EditTagsLazyColumnContent(
    private val uiState: EditTagsUiState,
    private val tryAgainAction: () -> Unit,
    private val onTagClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (uiState.suggestedTags.isEmpty()) {
            scope.item(content = emptySearchResultsItem(uiState, tryAgainAction))
        } else {
            val tags = uiState.suggestedTags
            // No keys are given, so rows are tracked by position, and the content type lambda
            // returns null for every index.
            scope.items(tags.size, null, TagListItemProvider(tags) { null }) { index ->
                val tag = tags[index]
                Text(
                    text = tag,
                    modifier = Modifier.fillMaxWidth().clickable { onTagClick(tag) },
                )
            }
        }
    }
}
