/*
 * Draws the header of a group detail screen from a GroupUiState: the group's icon, name, member
 * and movie counts, a share control, the membership action button, an expandable description and a
 * row of present members. GroupDetailHeader holds no state of its own; it reads every value from
 * uiState and hands each tap to one of its callback parameters, so the caller decides what every
 * tap does. The screen width size class picks one of two arrangements of the same pieces. Both
 * arrangements use ActionButton, which takes its colors and its enabled flag from that same
 * uiState, and both end with the description, the members row and a divider.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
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
import app.ui.compose.Button
import app.ui.compose.CircleIcon
import app.ui.compose.ListDivider
import app.ui.formatCount
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.core.ui.theme.GroupSettingsButtonColor
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import jp.co.oblato.fenleno.data.entity.LoadState
import app.theme.themeColors
import app.group.GroupUiState

/**
 * Draws the membership action button, taking its colors, enabled flag and label from uiState. Size
 * and placement come only from the modifier the caller passes.
 */
@Composable
fun ActionButton(uiState: GroupUiState, modifier: Modifier, onClick: () -> Unit) {
    // Only the membershipAction value selects the colors. GROUP_SETTINGS gets its own container
    // color, already-member and requested share the surface color, and any other value falls back
    // to the library's default button colors.
    val buttonColors = when (uiState.membershipAction) {
        GroupActionButton2.GROUP_SETTINGS -> ButtonDefaults.buttonColors(
            containerColor = GroupSettingsButtonColor,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )

        // Both cases map to the same colors, so a member and a pending request look identical here
        // and can only differ through the label.
        GroupActionButton2.ALREADY_MEMBER,
        GroupActionButton2.REQUESTED -> ButtonDefaults.buttonColors(
            containerColor = FenlenoTheme.colors.surface,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )

        else -> ButtonDefaults.buttonColors()
    }
    // Both conditions must hold for the button to be enabled. For example, with
    // actionButtonEnabled true but loadState still not SUCCESS, the button stays disabled until
    // the load succeeds. The label is drawn by ActionButtonLabel from the same uiState.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = uiState.loadState == LoadState.SUCCESS && uiState.actionButtonEnabled,
        colors = buttonColors,
        content = { ActionButtonLabel(uiState) }
    )
}

/**
 * Builds the whole header. screenWidthSizeClass is compared only against 2, so any other value,
 * including unknown ones, gets the narrower layout in the else branch. Every tap target calls
 * exactly one of the callbacks. onMemberClick, the retry callback and the scroll-to-end callback
 * are not used here and go straight to PresentMembersRow.
 */
@Composable
fun GroupDetailHeader(
    uiState: GroupUiState,
    screenWidthSizeClass: Int,
    onActionButtonClick: () -> Unit,
    onUsersCountClick: () -> Unit,
    onUserMoviesCountClick: () -> Unit,
    onShareButtonClick: () -> Unit,
    onMemberClick: (Any?) -> Unit,
    onRetryLoadMembersButtonClick: () -> Unit,
    onMembersScrollToEnd: () -> Unit
) {
    // The children stack top to bottom: the layout-specific block first, then the description, the
    // members row and the divider.
    Column {
        // Size class 2 puts the name and the action button next to the icon
        if (screenWidthSizeClass == 2) {
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                // requiredSize keeps the icon at 78dp even if the row offers less width. With its
                // start padding, it takes 94dp of the row.
                CircleIcon(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp)
                        .requiredSize(78.dp),
                    url = uiState.imageUrl,
                )
                // A weighted child in a Row is measured after its unweighted siblings. This column
                // therefore gets only the width left over after the icon and the counts row, and
                // the name ellipsizes within that width.
                Column(modifier = Modifier.weight(1F)) {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                        text = uiState.name,
                        color = themeColors().primary,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The padding comes before the height, so 36dp is the button's own height.
                    // With 12dp above and 8dp below, the button takes 56dp in the column.
                    ActionButton(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .height(36.dp),
                        uiState = uiState,
                        onClick = onActionButtonClick
                    )
                }
                // This Row has no weight, so it is sized first, at its natural width, and squeezes
                // the name column beside it.
                Row {
                    // Padding comes before clickable in the chain, so the tap area is the content
                    // inside the padding and leaves out the 8dp start and 16dp top margins. The
                    // 96dp minimum width keeps short counts from shrinking the target.
                    Column(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 16.dp)
                            .defaultMinSize(minWidth = 96.dp)
                            .align(Alignment.Bottom)
                            .clickable { onUsersCountClick() },
                    ) {
                        // The members count and the movies count both go through formatCount with
                        // the same second argument, so the two figures are formatted the same way.
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            text = formatCount(uiState.usersCount, 10000),
                            color = themeColors().primary,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.members),
                            color = themeColors().tertiary,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // This column has no start padding, so it sits directly against the members
                    // column. Its 96dp minimum width matches the members column.
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .defaultMinSize(minWidth = 96.dp)
                            .align(Alignment.Bottom)
                            .clickable { onUserMoviesCountClick() },
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            text = formatCount(uiState.userMoviesCount, 10000),
                            color = themeColors().primary,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.group_movies_count),
                            color = themeColors().tertiary,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    // The share column has no minimum width. Its width comes from the icon and its
                    // 16dp side paddings, plus the 12dp end margin that separates it from the
                    // screen edge.
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp, end = 12.dp)
                            .align(Alignment.Bottom)
                            .clickable { onShareButtonClick() },
                    ) {
                        // The icon's content description reuses the label string, so accessibility
                        // services announce the same word that is shown below the icon.
                        Image(
                            painterResource(R.drawable.ic_share),
                            contentDescription = stringResource(R.string.action_share),
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                        Text(
                            modifier = Modifier
                                .padding(bottom = 8.dp)
                                .align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.action_share),
                            color = themeColors().tertiary,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        } else {
            // In this layout the icon is larger, the counts and share control sit above the action
            // button, and the name moves below this row to span the full width.
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                // The 104dp icon leaves less width for the column beside it than the 78dp icon in
                // the other layout.
                CircleIcon(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp)
                        .requiredSize(104.dp),
                    url = uiState.imageUrl,
                )
                Column {
                    Row() {
                        // The members and movies columns both have weight 1F, so they split the
                        // width that the share column leaves in equal halves, whatever the digits
                        // are.
                        Column(
                            modifier = Modifier
                                .padding(start = 12.dp, top = 16.dp)
                                .weight(1F)
                                .align(Alignment.Bottom)
                                .clickable { onUsersCountClick() }
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .align(Alignment.CenterHorizontally),
                                text = formatCount(uiState.usersCount, 10000),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleLarge,
                                color = themeColors().primary
                            )
                            Text(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .align(Alignment.CenterHorizontally),
                                text = stringResource(R.string.members),
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium,
                                color = themeColors().tertiary
                            )
                        }
                        Column(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .weight(1F)
                                .align(Alignment.Bottom)
                                .clickable { onUserMoviesCountClick() }
                        ) {
                            Text(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .align(Alignment.CenterHorizontally),
                                text = formatCount(uiState.userMoviesCount, 10000),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleLarge,
                                color = themeColors().primary
                            )
                            Text(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .align(Alignment.CenterHorizontally),
                                text = stringResource(R.string.group_movies_count),
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium,
                                color = themeColors().tertiary
                            )
                        }
                        // The share column has no weight, so it is measured first at its natural
                        // width, and the two weighted count columns divide what remains.
                        Column(
                            modifier = Modifier
                                .padding(top = 16.dp, end = 12.dp)
                                .align(Alignment.Bottom)
                                .clickable { onShareButtonClick() }
                        ) {
                            Image(
                                painterResource(R.drawable.ic_share),
                                contentDescription = stringResource(R.string.action_share),
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                                    .align(Alignment.CenterHorizontally)
                            )
                            Text(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .align(Alignment.CenterHorizontally),
                                text = stringResource(R.string.action_share),
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium,
                                color = themeColors().tertiary
                            )
                        }
                    }
                    // The button fills the width of this column under the counts. Its height is
                    // 36dp, plus 12dp of top padding, for 48dp in total.
                    ActionButton(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(36.dp),
                        uiState = uiState,
                        onClick = onActionButtonClick
                    )
                }
            }
            // Placed after the icon row inside the outer Column, so the name gets the full screen
            // width minus 16dp on each side before it ellipsizes on one line.
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                ),
                text = uiState.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = themeColors().primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
        // The description is shown the same way in both layouts. ExpandableText receives only the
        // text, style and color, so how it collapses and expands is decided inside ExpandableText.
        ExpandableText(
            text = uiState.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
            color = FenlenoTheme.colors.primary
        )
        // Null entries are dropped before the list reaches the row, so [a, null, b] is shown as
        // two members, a and b. The members' own load state drives this row apart from the
        // header's loadState.
        PresentMembersRow(
            modifier = Modifier.fillMaxWidth(),
            members = uiState.members.filterNotNull(),
            loadState = uiState.membersLoadState,
            onMemberClick = onMemberClick,
            onRetryButtonClick = onRetryLoadMembersButtonClick,
            onScrollToEnd = onMembersScrollToEnd
        )
        // Closes the header with a divider in both layouts.
        ListDivider()
    }
}
