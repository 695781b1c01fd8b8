/*
 * Draws a full-width button inside a lazy list item, inset 16dp on each side and at least 48dp
 * tall, labelled by ButtonLabel given flags.
 */
package eventdetail

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.Button

@Composable
fun LazyItemScope.EventDetailContentItem(
    onClick: () -> Unit,
    enabled: Boolean,
    flags: Int,
    contentFlags: Int,
) {
    // Unlike EventDetailButtonItem, it is drawn unconditionally, with no status check and no
    // colors argument.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 16.dp)
            .fillMaxWidth().defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        content = { ButtonLabel(flags) })
}
