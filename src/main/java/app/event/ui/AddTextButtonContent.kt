/*
 * Holds the content of an add button as a reusable RowScope lambda: a plus icon followed by the
 * localized add label, with no icon description since the text names the action.
 */
package app.event.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.oblato.fenleno.R

object AddTextButtonContent {
    val composableContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = null,
        )
        Text(stringResource(R.string.action_add))
    }
}
