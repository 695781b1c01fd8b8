/*
 * Fills the list with a placeholder for group search results, driven by the state's load status
 * and wired to a retry callback.
 */
package app.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.PagingPlaceholderWithText
import jp.co.oblato.fenleno.R

@Composable
fun LazyItemScope.EmptyResultsItem(
    state: GroupsUiState,
    onClick: () -> Unit,
) {
    // fillParentMaxSize needs the LazyItemScope receiver, so this composable only works as an item
    // inside a lazy list.
    PagingPlaceholderWithText(
        loadState = state.loadState,
        onRetryButtonClick = onClick,
        emptyText = stringResource(R.string.placeholder_empty_search_results),
        modifier = Modifier.fillParentMaxSize(),
    )
}
