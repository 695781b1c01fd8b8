/*
 * Renders one of four buttons chosen by an integer kind, each wired to the same callback.
 */
package app.groups

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.statistics.UpdateButton
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.tagdetail.BackButtonIcon
import app.userlist.SeeMoreButton

// Composable bodies of several screens, chosen by kind, all driven by the same click handler.
class ComposableContent(
    private val kind: Int,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Kinds 0, 1 and 2 give an OK text button, a see-more button and an update button; any
        // other value, negative included, gives the back icon button.
        when (kind) {
            0 -> TextButton(onClick = onClick) { Text(stringResource(android.R.string.ok)) }
            1 -> SeeMoreButton(onClick)
            2 -> UpdateButton(onClick)
            else -> IconButton(onClick = onClick) { BackButtonIcon() }
        }
    }
}
