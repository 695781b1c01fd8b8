/*
 * Draws one member row with an avatar, a one-line username and an optional admin-toggle button.
 * The whole row calls onItemClick, while the button calls onSetAdminButtonClick. The button's
 * enabled state comes from the member's enabledState, which Member.setEnabled changes. The label
 * and colours follow isAdmin, which is backed by adminState, so changing either state recomposes
 * the row.
 */
package app.admin.members

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.Button
import app.ui.compose.CircleIcon
import app.theme.themeColors as appColors
import jp.co.oblato.fenleno.R

@Composable
fun MemberItem(
    member: Member,
    onItemClick: () -> Unit,
    onSetAdminButtonClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the click target.
    Row(
        modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(
                    onClick = onItemClick
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIcon(url = member.imageUrl)
        // weight(1f) gives the name all width left after the icon and button, so a long name
        // ellipsizes instead of pushing the button off.
        Text(
            modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
            text = member.username,
            color = appColors().primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
        )

        // The button is hidden for other members who are already admins.
        if (!member.isMe && member.isAdmin) return@Row

        // Reached for the current user either way and for non-admin others; e.g. the current user
        // as admin gets tertiary colours and the delete-admin label.
        val buttonColors = if (member.isAdmin) {
            ButtonDefaults.buttonColors(
                containerColor = appColors().tertiary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        }
        else ButtonDefaults.buttonColors()

        // Reading enabledState.value here ties the button's enabled look to setEnabled calls.
        Button(
            modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize(),
            enabled = member.enabledState.value,
            colors = buttonColors,
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            onClick = onSetAdminButtonClick,
        ) {
            // The label depends only on isAdmin, while the click handler is the same either way,
            // so the caller decides the action.
            if (member.isAdmin) {
                Text(
                    text = stringResource(id = R.string.action_delete_admin),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    text = stringResource(id = R.string.action_add_admin),
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
