/*
 * Draws one row of the groups list: a round icon, the group name, a user and movie summary, and a
 * join button whose colors and label follow the group's request status. The row and the button
 * take separate callbacks, and the button's inner clickable consumes its own taps, so pressing it
 * does not also fire the row click. The button reads its enabled flag and request status through
 * .value on each composition.
 */
package app.groups

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.ui.compose.Button
import app.ui.compose.CircleIcon
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import jp.co.oblato.fenleno.data.entity.GroupRequestStatus

@Composable
fun GroupItem(
    group: ResultGroup,
    onItemClick: () -> Unit,
    onJoinButtonClick: () -> Unit,
) {
    // The clickable modifier comes before padding, so the padded margin is part of the touch
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onItemClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleIcon(url = group.imageUrl)
        // weight(1F) gives the text column all the width left after the icon and the button, so
        // long names are cut with an ellipsis instead of pushing the button out of the row.
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(start = 12.dp, end = 8.dp),
        ) {
            Text(
                text = group.name,
                color = AppUtils.themeColors().primary,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // The summary format receives the user count first and the movie count second, and the
            // string resource must keep that argument order.
            Text(
                text = stringResource(
                    R.string.group_summary,
                    group.usersCount,
                    group.userMoviesCount,
                ),
                color = AppUtils.themeColors().tertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        JoinButton(
            group,
            Modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 80.dp),
            onJoinButtonClick,
        )
    }
}

@Composable
fun JoinButton(group: ResultGroup, modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = group.enabled.value,
        colors = when (group.requestStatus.value) {
            // Members and pending requests share the filled primary style, while only NO_REQUEST
            // uses the default button colors.
            GroupRequestStatus.ALREADY_MEMBER,
            GroupRequestStatus.REQUESTED,
            -> ButtonDefaults.buttonColors(
                containerColor = FenlenoTheme.colors.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            )

            GroupRequestStatus.NO_REQUEST,
            -> ButtonDefaults.buttonColors()
        },
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    ) {
        // Both when expressions cover the three statuses with no else branch, so adding a
        // GroupRequestStatus value will not compile until it gets a color and a label.
        Text(
            stringResource(
                when (group.requestStatus.value) {
                    GroupRequestStatus.ALREADY_MEMBER -> R.string.already_member
                    GroupRequestStatus.REQUESTED -> R.string.join_requested
                    GroupRequestStatus.NO_REQUEST -> R.string.action_join
                },
            ),
        )
    }
}
