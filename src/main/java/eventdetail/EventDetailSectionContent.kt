/*
 * Draws the body of one event-detail section, chosen by an EventField value, using data from an
 * EventUiModel. SONGS shows the song list, GROUP a one-line group row, CAUTIONS a notice in the
 * error colour, and any other field only a divider. onGroupClick is forwarded as the song-click
 * handler and onCautionsClick as the icon-click handler.
 */
package eventdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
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
import app.editevent.EventUiModel
import jp.co.oblato.fenleno.data.entity.SongUiModel
import app.event.ui.EventField
import app.event.ui.Songs
import jp.co.oblato.fenleno.core.ui.theme.FenlenoTheme
import jp.co.oblato.fenleno.data.entity.response.CompactGroup
import app.ui.compose.CircleIcon
import app.ui.compose.ListDivider
import jp.co.oblato.fenleno.R

@Composable
internal fun EventDetailSectionContent(
    section: EventField,
    eventDetail: EventUiModel,
    onGroupClick: ((SongUiModel) -> Unit)?,
    onCautionsClick: ((SongUiModel) -> Unit)?,
    onLinkClick: ((CompactGroup) -> Unit)?,
) {
    when (section) {
        EventField.SONGS -> {
            Songs(
                songs = eventDetail.songs,
                onSongClick = onGroupClick,
                onIconClick = onCautionsClick,
            )
            ListDivider()
        }

        EventField.GROUP -> {
            // When the event has no group, no row is drawn, but the divider below still appears.
            eventDetail.group?.let { group ->
                val modifier = if (onLinkClick == null) {
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                } else {
                    // clickable comes before padding so the whole padded area responds to taps.
                    // Both branches use the same 16/12 dp padding, so the layout does not shift
                    // when onLinkClick is null and the row is not clickable.
                    Modifier
                        .clickable { onLinkClick(group) }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                }
                Row(
                    modifier = modifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircleIcon(group.smallImageUrl)
                    // weight(1f) gives the name the rest of the row after the icon, and a single
                    // ellipsized line keeps long names from growing the row.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 12.dp),
                        text = group.name,
                        color = FenlenoTheme.colors.primary,
                        style = MaterialTheme.typography.titleMedium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            ListDivider()
        }

        // This branch has no trailing divider, unlike the other branches.
        EventField.CAUTIONS -> {
            Text(
                text = stringResource(id = R.string.event_cautions),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight.W400),
            )
        }

        else -> {
            // Any other section field draws only a separator, with no content.
            ListDivider()
        }
    }
}
