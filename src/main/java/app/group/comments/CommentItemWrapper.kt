/*
 * Passes every argument unchanged to CommentContentText, including onClick and the three Long
 * color values, and adds no logic of its own.
 */
package app.group.comments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CommentItemWrapper(
    state: GroupCommentUiModel,
    modifier: Modifier,
    onClick: () -> Unit,
    colorLong: Long,
    colorLong2: Long,
    colorLong3: Long,
) {
    CommentContentText(
        state = state,
        modifier = modifier,
        onClick = onClick,
        colorLong = colorLong,
        colorLong2 = colorLong2,
        colorLong3 = colorLong3,
    )
}
