/*
 * Draws a full-width button with 16 dp padding, followed by a list divider, inside a lazy list
 * item. Its content comes from AddToPlaylistLambdas, and enabled is set to false.
 */
package addtoplaylist.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.Button
import app.ui.compose.ListDivider

@Composable
private fun LazyItemScope.AddButtonItem(
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        enabled = false,
        content = { AddToPlaylistLambdas.content(this, currentComposer, 0) }
    )
    ListDivider()
}
