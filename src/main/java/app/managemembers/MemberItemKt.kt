/*
 * Draws one member as a full-width clickable row: avatar, single-line username and a delete
 * button. The delete button appears for every member except the current user and is enabled while
 * the member's checkedState is true. Reading checkedState.value during composition makes the
 * button recompose when the flag changes.
 */
package app.managemembers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.FenlenoTheme
import app.ui.compose.CircleIcon

@Composable
fun MemberItem(
    member: MemberItem,
    onItemClick: () -> Unit,
    onDeleteButtonClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .clickable { onItemClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        CircleIcon(url = member.imageUrl)

        Text(
            text = member.username,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = FenlenoTheme.colors.primary,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
        )

        // The current user's own row gets no delete button.
        if (!member.isMe) {
            TextButton(
                onClick = onDeleteButtonClick,
                enabled = member.checkedState.value,
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 8.dp),
            ) { Text(text = "削除") }
        }
    }
}
