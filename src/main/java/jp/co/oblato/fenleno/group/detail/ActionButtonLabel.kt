/*
 * Shows the membership action of the given group state as a bold medium-sized label, reading its
 * text from the string resource id that the action carries.
 */
package jp.co.oblato.fenleno.group.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.group.GroupUiState

@Composable
fun RowScope.ActionButtonLabel(button: GroupUiState) {
    Text(stringResource(button.membershipAction.textResId), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
}
