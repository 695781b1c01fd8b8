/*
 * Lays out the edit-group screen as one vertically scrolling column. It shows a photo area, the
 * name, screen name and description sections, two switches and a delete row, with dividers between
 * them. Every value shown is read from the state passed in. Each user action goes straight to one
 * of the constructor callbacks. Apart from the remembered scroll position, the class keeps no data
 * of its own, and the only thing it decides is the inversion of the public switch.
 */
package app.editgroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.ui.compose.CircleIcon
import app.ui.compose.ListDivider
import app.ui.compose.SwitchListItem
import jp.co.oblato.fenleno.R

/**
 * Takes the data and the handlers as constructor values and draws them in invoke. The photo, name,
 * description and delete callbacks take no arguments, while the two switch callbacks receive the
 * new checked value.
 */
internal class EditGroupContent(
    private val onPhotoClick: () -> Unit,
    private val onNameClick: () -> Unit,
    private val state: EditGroupUiState,
    private val onDescriptionClick: () -> Unit,
    private val onPublicChange: (Boolean) -> Unit,
    private val onLiveLimitedChange: (Boolean) -> Unit,
    private val onDeleteClick: () -> Unit,
) {

    /**
     * Declared as an operator so a caller holding an instance can emit the screen by writing
     * instance(). Because of the annotation, it must be called from composable code.
     */
    @Composable
    operator fun invoke() {
        // verticalScroll makes the whole form scroll as one piece when its sections are taller
        // than the screen, and fillMaxSize makes the column take all the space its parent gives.
        Column(
            modifier = androidx.compose.ui.Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The whole photo area is one tap target, so tapping the label, the picture or the
            // pencil badge all call the photo callback. The Box stacks its children, so its height
            // comes from the tallest one, the picture: 96dp plus 24dp above and below gives 144dp,
            // and the label sits over its top-left corner.
            Box(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    .clickable(onClick = onPhotoClick),
            ) {
                Text(
                    text = stringResource(id = R.string.photo),
                    modifier = androidx.compose.ui.Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                    color = AppUtils.themeColors().secondary,
                    style = MaterialTheme.typography.labelMedium,
                )
                CircleIcon(
                    url = state.imageUrl,
                    modifier = androidx.compose.ui.Modifier.align(Alignment.Center)
                        .padding(vertical = 24.dp)
                        .requiredSize(96.dp),
                )
                // The badge is centered like the picture and then shifted by uneven padding. 88dp
                // at the start and 64dp at the bottom around a 32dp circle make a 120 by 96 box
                // centered on the picture. The circle's center therefore ends 44dp right of and
                // 32dp above the picture's center, near the edge of its 48dp radius. The inner 6dp
                // padding after the background leaves a 20dp glyph inside the 32dp circle.
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = stringResource(id = R.string.action_edit),
                    modifier = androidx.compose.ui.Modifier.align(Alignment.Center)
                        .padding(start = 88.dp, bottom = 64.dp)
                        .requiredSize(32.dp)
                        .background(
                            color = MaterialTheme.colorScheme.primary,
                            shape = CircleShape,
                        )
                        .padding(6.dp),
                    tint = Color.White,
                )
            }
            ListDivider()
            Column(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    .clickable(onClick = onNameClick),
            ) {
                Text(
                    text = stringResource(id = R.string.group_name),
                    modifier = androidx.compose.ui.Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                    color = AppUtils.themeColors().secondary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = state.name,
                    modifier = androidx.compose.ui.Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    color = AppUtils.themeColors().primary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            ListDivider()
            // Unlike the name and description sections, the screen name has no click handler, so
            // it is shown but cannot be opened for editing from here. The label and its hint sit
            // side by side in this row, with the hint in the primary color and a 4dp gap.
            Row(
                modifier = androidx.compose.ui.Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp,
                ),
            ) {
                Text(
                    text = stringResource(id = R.string.screen_name),
                    color = AppUtils.themeColors().secondary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = stringResource(id = R.string.group_screen_name_description),
                    modifier = androidx.compose.ui.Modifier.padding(
                        start = 4.dp,
                    ),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The value is placed below the row rather than inside it, so it starts on its own
            // line under the label.
            Text(
                text = state.screenName,
                modifier = androidx.compose.ui.Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
                color = AppUtils.themeColors().primary,
                style = MaterialTheme.typography.bodyLarge,
            )
            ListDivider()
            Column(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                    .clickable(onClick = onDescriptionClick),
            ) {
                Text(
                    text = stringResource(id = R.string.group_description),
                    modifier = androidx.compose.ui.Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 8.dp,
                    ),
                    color = AppUtils.themeColors().secondary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = state.description,
                    modifier = androidx.compose.ui.Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                    color = AppUtils.themeColors().primary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Worked case for the public switch below: with isPublic true the switch is drawn off,
            // and turning it on passes false to onPublicChange.
            ListDivider()
            // The switch shows the inverse of the state flag, so the change is inverted back
            SwitchListItem(
                title = stringResource(id = R.string.group_public),
                checked = !state.isPublic,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                onChange = { onPublicChange(!it) },
                subtitle = stringResource(id = R.string.group_public_description),
            )
            ListDivider()
            // This switch is passed through unchanged: checked mirrors isLiveLimited, and the new
            // value goes to the callback as is.
            SwitchListItem(
                title = stringResource(id = R.string.group_live_limited),
                checked = state.isLiveLimited,
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                onChange = onLiveLimitedChange,
                subtitle = stringResource(id = R.string.group_live_limited_description),
            )
            ListDivider()
            // Drawn in the error color to set it apart from the other rows; a tap anywhere on the
            // row calls onDeleteClick directly.
            ListItem(
                headlineContent = {
                    Text(
                        text = stringResource(id = R.string.delete_management_collection_group),
                        color = MaterialTheme.colorScheme.error,
                    )
                },
                modifier = androidx.compose.ui.Modifier.clickable(onClick = onDeleteClick),
            )
            ListDivider()
        }
    }
}
