package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The warning mark beside a form row whose value fails its check; nothing while it is valid. */
@Composable
fun ValidationIcon(isValid: Boolean) {
    if (!isValid) {
        Icon(Icons.Default.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.error)
    }
}
