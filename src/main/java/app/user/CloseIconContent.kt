/*
 * Draws a close icon tinted with the theme's tertiary color, with the delete-action string as its
 * accessibility label; callers invoke the object directly inside a composable.
 */
package app.user

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.FenlenoTheme

internal object CloseIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = androidx.compose.ui.res.stringResource(jp.co.oblato.fenleno.R.string.action_delete),
            tint = FenlenoTheme.colors.tertiary,
        )
    }
}
