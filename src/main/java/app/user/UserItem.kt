/*
 * Draws one user row: avatar, an optional badge chosen by user type, a bold single-line name and a
 * fixed subtitle. After that come a follow toggle, left out on the viewer's own row, and a delete
 * text button. Every click goes to a caller lambda. The follow label, the button colors and both
 * enabled flags come from UserItemState's MutableState fields, so flipping them recomposes the row
 * without new parameters.
 */
package app.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.themeColors
import app.ui.compose.CircleIcon
import app.ui.compose.Button
import jp.co.oblato.fenleno.R

@Composable
fun UserItem(
    user: UserItemState,
    onItemClick: () -> Unit,
    onFollowButtonClick: () -> Unit,
    onDeleteButtonClick: () -> Unit
) {
    val colors = themeColors()
    // clickable comes before padding, so taps on the padded area also reach onItemClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onItemClick)
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 2.dp,
                bottom = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar is loaded from photoUrl.
        CircleIcon(url = user.photoUrl)
        // weight(1f) gives this column the width left after the avatar and the trailing buttons,
        // so a long name ellipsizes instead of pushing the buttons out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // At most one badge is drawn. NORMAL_USER falls to the empty branch, so the name
                // starts right after the column padding.
                when(user.userType) {
                    UserType.OFFICIAL_USER -> {
                        Image(
                            modifier = Modifier.padding(end = 2.dp),
                            painter = painterResource(id = R.drawable.ic_official_badge_14dp),
                            contentDescription = stringResource(id = R.string.official_user)
                        )
                    }
                    UserType.LIVE_AVAILABLE_USER -> {
                        Image(
                            modifier = Modifier.padding(end = 2.dp),
                            painter = painterResource(id = R.drawable.ic_live_available_badge_14dp),
                            contentDescription = stringResource(id = R.string.live_available_user)
                        )
                    }
                    else -> {}
                }
                // includeFontPadding = false drops the platform's extra font padding, keeping the
                // single bold line tight next to the 14dp badge.
                Text(
                    user.username,
                    color = colors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                )
            }
            // The subtitle is the same fixed string for every user and never reads from user.
            Text(
                text = stringResource(id = R.string.twitter_user),
                color = colors.secondary,
                style = MaterialTheme.typography.labelMedium
            )
        }
        if (!user.isMe) {
            // Reading isFollowing.value here makes the row recompose when it flips. Following uses
            // a filled accent button with onPrimary text, and not following uses the default
            // colors with onPrimary text.
            val buttonColors = if (user.isFollowing.value) {
                ButtonDefaults.buttonColors(
                    containerColor = colors.tertiary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            } else {
                ButtonDefaults.buttonColors()
            }
            // wrapContentSize with a minimum width of 88.dp lets the button grow with its label
            // but never get narrower than 88.dp. isFollowEnabled lets the caller disable it.
            Button(
                onClick = onFollowButtonClick,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 88.dp),
                enabled = user.isFollowEnabled.value,
                colors = buttonColors,
                contentPadding = PaddingValues(4.dp)
            ) {
                // The label reads the same isFollowing state as the colors above, so text and
                // colors always switch together.
                if (user.isFollowing.value) {
                    Text(
                        text = stringResource(R.string.user_list_following),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelMedium
                    )
                } else {
                    Text(
                        text = stringResource(R.string.user_list_follow),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

        }
        // Delete is shown on every row, including the viewer's own. It renders a text label inside
        // an IconButton and is disabled whenever isDeleteEnabled is false.
        IconButton(onClick = onDeleteButtonClick, enabled = user.isDeleteEnabled.value) {
            Text(
                text = stringResource(id = R.string.ad_delete_text),
                color = colors.primary
            )
        }
    }
}
