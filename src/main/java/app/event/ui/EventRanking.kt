/*
 * Renders an event's ranking as sections grouped by GarneRa, each headed by a localized title and
 * followed by user rows. EventRanking groups the list and hands every user to UserItem, which
 * shows an avatar, a name and an optional trailing value, and routes taps through
 * UserClickCallback.
 */
package app.event.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.compose.CircleIcon
import jp.co.oblato.fenleno.R
import jp.co.oblato.fenleno.data.entity.GarneRa
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.data.entity.response.User
import app.theme.LocalThemeColors

@Composable
fun EventRanking(
    eventRanking: List<EventRanking>,
    onUserClick: (User) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top) {
        // Sections follow GarneRa declaration order, not list order. A rank with no users gets
        // no heading.
        for (garneRa in GarneRa.values()) {
            // Filtering keeps list order within a rank: A(CHAMPION), B(WINNER), C(CHAMPION) gives
            // a CHAMPION section listing A then C and a WINNER section listing B, while NONE and
            // SPECIAL are skipped.
            val rankUsers = eventRanking.filter {
                it.garneRa == garneRa
            }.map { it.user }
            if (rankUsers.isNotEmpty()) {
                // Exhaustive when over the enum, so adding an GarneRa fails to compile until a
                // string is mapped here.
                val stringRes = when (garneRa) {
                    GarneRa.NONE -> R.string.event_rank_none
                    GarneRa.CHAMPION -> R.string.event_rank_champion
                    GarneRa.WINNER -> R.string.event_rank_winner
                    GarneRa.SPECIAL -> R.string.event_rank_special
                }
                Text(
                    text = stringResource(stringRes),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = LocalThemeColors.current.primary,
                )
                for (user in rankUsers) {
                    UserItem(user = user, onClick = onUserClick)
                }
            }
        }
    }
}

@Composable
fun UserItem(
    user: User,
    value: String? = null,
    onClick: ((User) -> Unit)? = null,
) {
    // Clicks are disabled when onClick is null, and the callback is built with kind 0, which also
    // treats a null callback as a no-op.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = onClick != null,
                onClick=UserClickCallback(onClick,user,0)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleIcon(url = user.smallPhotoUrl)
        // Weight 1f gives the name all the width left after the icon and value, so a long name is
        // cut to one line with an ellipsis instead of pushing the value off the row.
        Text(
            text = user.username,
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
            color = LocalThemeColors.current.primary,
        )
        // The trailing value appears only when one is passed; EventRanking passes none, so its
        // rows show only the icon and name.
        if (value != null) {
            Text(
                text = value,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
