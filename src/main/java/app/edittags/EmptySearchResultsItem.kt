/*
 * Supplies the lazy-list item shown when no tags are suggested: a load-state placeholder with the
 * empty-results text and a retry callback, sized by fillParentMaxSize to fill the list's viewport.
 */
package app.edittags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.LoadStatePlaceholderWithText
import jp.co.oblato.fenleno.R

fun emptySearchResultsItem(
    uiState: EditTagsUiState,
    tryAgainAction: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    LoadStatePlaceholderWithText(
        loadState = uiState.loadState,
        tryAgainAction = tryAgainAction,
        text = stringResource(R.string.placeholder_empty_search_results),
        modifier = Modifier.fillParentMaxSize(),
    )
}
