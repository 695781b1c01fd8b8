/*
 * Renders the only-self-comments checkbox row, followed by a list divider. The checked state comes
 * from listState.filterComments. Each change goes straight to onClick with the new Boolean, so the
 * box only changes once the caller updates that state.
 */
package app.group.comments

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.CheckboxItem
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

@Composable
fun OnlySelfCommentsItem(listState: GroupCommentsUiState, onClick: (Boolean) -> Unit) {
    CheckboxItem(
        description = stringResource(R.string.only_self_comments),
        checked = listState.filterComments,
        onChange = onClick,
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 2.dp),
    )
    ListDivider()
}
