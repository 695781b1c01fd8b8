/*
 * Draws one row of a member list: the avatar with presence, the name, and a follow or unfollow
 * button for anyone except the current user. Taps on the row and taps on the button go to two
 * separate callbacks from the caller. The composable only reads the member. It reads following and
 * enabled as Compose MutableState, so any change to them recomposes the row and changes the
 * button's colors, label and enabled state.
 */
package app.group.members

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coroutine.context.AppUtils
import app.group.MemberIcon
import jp.co.oblato.fenleno.R

@Composable
internal fun MemberItem(
    member: MemberItemState,
    onItemClick: () -> Unit,
    onFollowButtonClick: () -> Unit
) {
    // Clickable comes before padding, so taps anywhere in the row, including its padded edges,
    // reach onItemClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onItemClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MemberIcon(
            imageUrl = member.imageUrl,
            status = member.status,
            statusText = member.statusText
        )
        // weight(1f) gives the name all the width the icon and button leave, so a long name is cut
        // to one line with an ellipsis instead of pushing the button out of the row.
        Text(
            text = member.username,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            color = AppUtils.themeColors().primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        // For the current user no button is drawn, and the name fills the rest of the row.
        if (!member.isMe) {
            // A followed member gets a tertiary container color for the unfollow state, and anyone
            // else gets the default button colors.
            val colors = if (member.following.value) {
                ButtonDefaults.buttonColors(
                    containerColor = AppUtils.themeColors().tertiary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            } else ButtonDefaults.buttonColors()
            // The button is disabled whenever member.enabled is false. defaultMinSize keeps it at
            // least 88 dp wide, so switching between the two labels changes its width less.
            app.ui.compose.Button(
                onClick = onFollowButtonClick,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize()
                    .defaultMinSize(88.dp),
                enabled = member.enabled.value,
                colors = colors,
                contentPadding = PaddingValues(4.dp)
            ) {
                // Unfollow shows text only, and follow shows an icon followed by text.
                if (member.following.value) {
                    Text(
                        text = stringResource(R.string.action_unfollow),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp
                    )
                } else {
                    Image(
                        painterResource(R.drawable.ic_follow_button),
                        contentDescription = stringResource(R.string.action_follow)
                    )
                    Text(
                        text = stringResource(R.string.action_follow),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp,
                    )
                }
            }
        }
    }
}
