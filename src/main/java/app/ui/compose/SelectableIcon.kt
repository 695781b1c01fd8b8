/*
 * Holds a selection flag, click callback, icon and description, and when invoked as a composable
 * passes them unchanged and in order to CustomChip.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class SelectableIcon(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val icon: ImageVector,
    private val contentDescription: String
) {
    @Composable
    operator fun invoke() {
        CustomChip(
            selected,
            onClick,
            icon,
            contentDescription
        )
    }
}
