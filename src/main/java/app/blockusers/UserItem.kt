/*
 * Draws one row of the blocked-users list with an avatar, a one-line username and a block button.
 * The button's colors, label and enabled flag all come from the item's checkedState and
 * enabledState, read each time the row composes, and the click action is supplied by the caller.
 */
package app.blockusers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.unit.sp
import app.coroutine.context.AppUtils
import app.ui.compose.CircleIcon
import jp.co.oblato.fenleno.R

@Composable
fun UserItem(
    user: BlockUserItem,
    onBlockButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleIcon(
            url = user.photoUrl
        )
        // weight(1f) gives the name whatever width the icon and button leave, so a long name ends
        // in an ellipsis instead of pushing the button aside.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 12.dp,
                    end = 8.dp
                ),
            text = user.username,
            color = AppUtils.themeColors().primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )

        // A blocked user gets the default button colors and an unblocked one gets the theme's
        // primary fill with onPrimary text, so the two states look different.
        val btnColor = when (user.checkedState.value) {
            true -> ButtonDefaults.buttonColors()
            else -> ButtonDefaults.buttonColors(
                containerColor = AppUtils.themeColors().primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            )
        }

        // The label names the action a click performs: unblock when checked, block otherwise.
        val btnLabel = when (user.checkedState.value) {
            true -> R.string.action_unblock
            else -> R.string.action_block
        }

        // ToggleBlockCoroutine holds this false while its request runs, so the button stays
        // disabled until it finishes.
        val btnEnabled = user.enabledState.value

        //ブロック/ブロック解除ボタン
        app.ui.compose.Button(
            onClick = onBlockButtonClick,
            modifier = Modifier
                .wrapContentSize()
                .defaultMinSize(minWidth = 96.dp),
            enabled = btnEnabled,
            colors = btnColor,
            contentPadding = PaddingValues(4.dp),
        ) {
            Text(
                text = stringResource(btnLabel),
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
            )
        }
    }
}
