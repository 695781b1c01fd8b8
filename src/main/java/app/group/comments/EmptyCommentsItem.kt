/*
 * Shows the paging placeholder for the comments list at full width and 256 dp tall. It shows the
 * empty group-comments text and wires onClick to its retry button. listState.loadState decides
 * what the placeholder shows.
 */
package app.group.comments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.PagingPlaceholderWithText
import jp.co.oblato.fenleno.R

@Composable
fun EmptyCommentsItem(listState: GroupCommentsUiState, onClick: () -> Unit) {
    PagingPlaceholderWithText(
        loadState = listState.loadState,
        onRetryButtonClick = onClick,
        emptyText = stringResource(R.string.placeholder_empty_group_comments),
        modifier = Modifier.fillMaxWidth().height(256.dp),
    )
}
