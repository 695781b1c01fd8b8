/*
 * Holds a row-scoped composable lambda that draws the string resource [labelResId] in bold, ready
 * to pass as a button's content slot.
 */
package app.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/** Bold text of the join button, read from [labelResId]. */
class JoinButtonLabel(val labelResId: Int) {

    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(labelResId),
            fontWeight = FontWeight.Bold,
        )
    }
}
