/*
 * Draws one join request as a clickable row: avatar, bold single-line username, then approve and
 * reject buttons, each with its own callback. The buttons' enabled states come from the user's
 * approveEnabled and rejectEnabled flags. Changing those flags recomposes the row and toggles the
 * buttons.
 */
package app.managemembers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.coroutine.context.AppUtils
import app.ui.compose.CircleIcon

@Composable
fun RequestedUserItem(
    user: RequestedUser,
    onItemClick: () -> Unit,
    onApproveButtonClick: () -> Unit,
    onRejectButtonClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .clickable { onItemClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        CircleIcon(url = user.imageUrl)
        Spacer(Modifier.width(12.dp))
        Text(
            text = user.username,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = AppUtils.themeColors().primary,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f),
        )
        Spacer(Modifier.width(8.dp))

        // The delegated read subscribes this composable to approveEnabled, the same effect as
        // reading .value directly as the reject button does.
        val isEnabled by user.approveEnabled

        app.ui.compose.Button(
            onClick = onApproveButtonClick,
            enabled = isEnabled,
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp),
            modifier = Modifier.wrapContentSize(),
        ) { Text(text = "参加を許可") }
        Spacer(Modifier.width(8.dp))
        // The reject button overrides its container color with the theme surface color and its
        // content color with onPrimary; the approve button passes no colors.
        app.ui.compose.Button(
            onClick = onRejectButtonClick,
            enabled = user.rejectEnabled.value,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppUtils.themeColors().surface,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            ),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp),
            modifier = Modifier.wrapContentSize(),
        ) { Text(text = "拒否") }
    }
}
