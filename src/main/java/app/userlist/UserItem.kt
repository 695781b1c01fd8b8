/*
 * Models one row of a user list and draws it. The UserItem class copies fixed fields from a
 * UserDetail and keeps three mutable Compose states. The UserItem composable reads those states,
 * so when FollowToggleJob changes visibleState or followingState, the button redraws. The row
 * shows the avatar, an optional badge, the name, the follower count, and a follow button that is
 * left out when isMe is true.
 */
package app.userlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.mutableStateOf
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
import app.coroutine.context.AppUtils
import app.ui.compose.CircleIcon
import app.ui.formatNumber
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.response.UserDetail


class UserItem(user: UserDetail) {
    val userId = user.id
    val username = user.username
    val photoUrl = user.smallPhotoUrl
    val isMe = user.isMe
    /**
     * Official takes priority over live-available. A user with both flags gets OFFICIAL_USER, and
     * a user with neither gets NORMAL_USER.
     */
    val userType = when {
        user.isOfficialUser -> UserBadgeType.OFFICIAL_USER
        user.isLiveAvailableUser -> UserBadgeType.LIVE_AVAILABLE_USER
        else -> UserBadgeType.NORMAL_USER
    }

    val visibleState = mutableStateOf(true)
    /**
     * Starts from the fetched detail and is then changed locally by FollowToggleJob. It picks the
     * button's colors and label.
     */
    val followingState = mutableStateOf(user.isFollowing)
    val followersCountState = mutableStateOf(user.followersCount)
}

@Composable
fun UserItem(
    user: UserItem,
    onItemClick: () -> Unit,
    onFollowButtonClick: () -> Unit
) {
    // The padding comes after clickable, so the touch area and ripple include the padding around
    // the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onItemClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIcon(
            url = user.photoUrl
        )
        // weight(1f) gives the text column the width left over after the avatar and the button, so
        // a long name ellipsizes instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // At most one badge shows, chosen by userType. NORMAL_USER shows none, so the name
                // starts flush.
                when (user.userType) {
                    UserBadgeType.OFFICIAL_USER -> {
                        Image(
                            painter = painterResource(id = R.drawable.ic_official_badge_14dp),
                            contentDescription = stringResource(R.string.official_user),
                            modifier = Modifier.padding(end = 2.dp)
                        )
                    }

                    UserBadgeType.LIVE_AVAILABLE_USER -> {
                        Image(
                            painter = painterResource(id = R.drawable.ic_live_available_badge_14dp),
                            contentDescription = stringResource(R.string.live_available_user),
                            modifier = Modifier.padding(end = 2.dp)
                        )
                    }

                    else -> {
                        //do nothing
                    }
                }
                Text(
                    text = user.username,
                    color = AppUtils.themeColors().primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                )
            }
            // Reads followersCountState, so a change to it recomposes this line. The value goes
            // through toInt() and formatNumber before it is put into the follower_count string.
            Text(
                text = stringResource(
                    R.string.follower_count, formatNumber(user.followersCountState.value.toInt())
                ),
                style = MaterialTheme.typography.labelMedium,
                color = AppUtils.themeColors().secondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (!user.isMe) {
            // Following uses the theme primary container with onPrimary content. Not following
            // uses the default Material button colors.
            val buttonColors = if (user.followingState.value) {
                ButtonDefaults.buttonColors(
                    containerColor = AppUtils.themeColors().primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            } else {
                ButtonDefaults.buttonColors()
            }
            // Disabled while visibleState is false. The 88dp minimum width keeps the button from
            // shrinking when its label switches between unfollow and follow.
            app.ui.compose.Button(
                onClick = onFollowButtonClick,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 88.dp),
                enabled = user.visibleState.value,
                colors = buttonColors,
                contentPadding = PaddingValues(4.dp),
            ) {
                if (user.followingState.value) {
                    Text(
                        text = stringResource(id = R.string.action_unfollow),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_follow_button),
                        contentDescription = stringResource(R.string.action_follow),
                    )
                    Text(
                        text = stringResource(id = R.string.action_follow),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp
                    )
                }
            }
        }

    }
}
