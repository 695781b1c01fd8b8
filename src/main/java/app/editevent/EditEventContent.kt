/*
 * Draws the event edit form from an EditEventUiState: a scrolling list of rows, each showing the
 * current value or a placeholder beside a validation icon, above a save button that sits outside
 * the scroll area. The composable keeps no state of its own. Every tap goes to a caller-supplied
 * callback, and changes come back only as a new state. Most row callbacks carry no data; the video
 * switch passes its new Boolean and the song list passes the SongUiModel being removed.
 */
package app.editevent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.event.ui.EditableSongs
import app.event.ui.Prohibitions
import app.theme.FenlenoTheme
import app.ui.compose.Button
import app.ui.compose.EventDetailItem
import app.ui.compose.EventImage
import app.ui.compose.ListDivider
import app.ui.compose.SwitchListItem
import app.ui.compose.ValidationIcon
import app.ui.formatDateSlash
import app.ui.formatDateTime
import app.event.ui.EventRanking
import com.google.android.gms.internal.measurement.EventInputRules
import jp.co.oblato.fenleno.data.entity.SongUiModel
import jp.co.oblato.fenleno.data.entity.response.EventRanking
import jp.co.oblato.fenleno.R
import java.util.Date

/**
 * The callbacks named ...Change take no arguments, so the caller must open its own editor for the
 * tapped field; only onRequiresVideoChange and onSongChange receive a value.
 */
@Composable
fun EditEventContent(
    state: EditEventUiState,
    onSaveClick: () -> Unit,
    onImageClick: () -> Unit,
    onTitleChange: () -> Unit,
    onHoldingPeriodChange: () -> Unit,
    onJudgeAtChange: () -> Unit,
    onPrizeChange: () -> Unit,
    onRequiresVideoChange: (Boolean) -> Unit,
    onWinnersClick: () -> Unit,
    onSongChange: (SongUiModel) -> Unit,
    onJudgementChange: () -> Unit,
    onDescriptionChange: () -> Unit,
    onAddSongClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this scrolling column all the height left after the 48dp save button,
        // so the button stays visible at the bottom however long the form grows.
        Column(modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            Prohibitions()
            ListDivider()

            Text(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                text = stringResource(R.string.event_image),
                color = FenlenoTheme.colors.tertiary,
                style = MaterialTheme.typography.labelMedium,
            )
            // A Box stacks its children, so the edit badge declared after the image is drawn over
            // the image's top-end corner.
            Box {
                // The event title is passed only while isImageGiven is false; once an image is
                // given, EventImage gets null for the title alongside the uri.
                EventImage(
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable {
                            // Because clickable comes after padding(16.dp) in the chain, only the
                            // area inside that padding responds to taps.
                            onImageClick.invoke()
                        },
                    title = if (state.event.isImageGiven) null else state.event.title,
                    uri = state.event.imageUri,
                )

                // The modifier order builds the badge: an 8dp offset from the corner, a 24dp
                // circle in the primary colour, then 4dp inner padding, leaving 24 - 2×4 = 16dp
                // for the white pencil glyph.
                Icon(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp)
                        .size(24.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                        .padding(4.dp),
                    imageVector = Icons.Default.Edit,
                    contentDescription = stringResource(R.string.action_edit),
                    tint = Color.White,
                )
            }
            ListDivider()

            // The hint is formatted with 1 and 26 as its two arguments. These numbers are only
            // shown here, and validity comes solely from event.isTitleInvalid.
            EventDetailItem(
                title = stringResource(R.string.event_title),
                onClick = onTitleChange,
                description = state.event.title,
                placeholder = stringResource(R.string.hint_text_length, 1, 26),
                icon = { ValidationIcon(isValid = !state.event.isTitleInvalid) },
            )
            ListDivider()

            // Both ends of holdingPeriod are turned into Date objects, so they are millisecond
            // timestamps. A null period gives a null description. The icon is valid unless
            // EventInputRules.g returns false: a null period yields null, and null != false, so an
            // unset period shows as valid.
            EventDetailItem(
                title = stringResource(R.string.holding_period),
                onClick = onHoldingPeriodChange,
                description = state.event.holdingPeriod?.let {
                    stringResource(
                        R.string.date_period,
                        formatDateTime(Date(it.first)),
                        formatDateTime(Date(it.last)),
                    )
                },
                placeholder = stringResource(R.string.hint_event_holding_period),
                icon = { ValidationIcon(isValid = state.event.holdingPeriod?.let(EventInputRules::g) != false) },
            )
            ListDivider()

            // judgeAt is a nullable millisecond timestamp shown via formatDateSlash. The icon
            // reads only isJudgeAtOutOfPeriod, so it does not show whether a date is set.
            EventDetailItem(
                title = stringResource(R.string.judge_at),
                onClick = onJudgeAtChange,
                description = state.event.judgeAt?.let { Date(it).formatDateSlash() },
                placeholder = stringResource(R.string.hint_event_judge_at),
                icon = { ValidationIcon(isValid = !state.event.isJudgeAtOutOfPeriod) },
            )
            ListDivider()

            EventDetailItem(
                title = stringResource(R.string.prize),
                onClick = onPrizeChange,
                description = state.event.prize,
                placeholder = stringResource(R.string.hint_event_prize),
                icon = { ValidationIcon(isValid = !state.event.isPrizeInvalid) },
            )
            ListDivider()

            // checked always comes from state, so the switch moves only after the caller stores
            // the Boolean sent to onRequiresVideoChange and recomposes.
            SwitchListItem(
                title = stringResource(R.string.requires_video),
                checked = state.event.requiresVideo,
                onChange = onRequiresVideoChange,
                subtitle = stringResource(R.string.cannot_be_changed_after_publication),
            )
            ListDivider()
            // onSongChange is wired as the remove handler, so the SongUiModel it receives is the
            // song to drop, while adding goes through onAddSongClick with no argument.
            EditableSongs(
                songs = state.event.songs,
                onAddButtonClick = onAddSongClick,
                onRemoveClick = onSongChange,
            )
            ListDivider()

            EventDetailItem(
                title = stringResource(R.string.judgement),
                onClick = onJudgementChange,
                description = state.event.judgement,
                placeholder = stringResource(R.string.hint_event_judgement),
                icon = { ValidationIcon(isValid = !state.event.isJudgementInvalid) },
            )
            ListDivider()

            EventDetailItem(
                title = stringResource(R.string.event_description),
                onClick = onDescriptionChange,
                description = state.event.description,
                placeholder = stringResource(R.string.hint_event_description),
                icon = { ValidationIcon(isValid = !state.event.isDescriptionInvalid) },
            )
            ListDivider()

            // This row shows an arrow instead of a validation icon, and its placeholder appears
            // only while eventRanking is empty. filterIsInstance keeps only EventRanking elements
            // for the content, and a tap on any user calls onWinnersClick without saying which
            // one.
            EventDetailItem(
                title = stringResource(R.string.winners),
                onClick = onWinnersClick,
                placeholder = if (state.eventRanking.isEmpty()) stringResource(R.string.please_select_winners) else null,
                icon = { Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null) },
                content = { EventRanking(eventRanking = state.eventRanking.filterIsInstance<EventRanking>(), onUserClick = { onWinnersClick() }) },
            )
            ListDivider()

            // The cautions are always shown, whatever the validity, in the error colour with
            // labelSmall forced to weight 400.
            Text(
                text = stringResource(R.string.create_event_cautions),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.labelSmall.copy(fontWeight = FontWeight(400)),
            )
        }

        // Saving is gated only by event.isValid(), not by the individual validation icons.
        Button(
            onClick = onSaveClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = state.event.isValid(),
            shape = RectangleShape,
        ) {
            Text(stringResource(R.string.save))
        }
    }
}
