/*
 * Bundles an enabled flag, label text, click and long-click handlers, a content description,
 * VideoSize options, a select callback and a selected flag. On composition it passes all eight to
 * headerView in that order.
 */
package app.startlive

import androidx.compose.runtime.Composable

internal class ToggleChipContent(
    private val enabled: Boolean,
    private val text: String,
    private val onClick: () -> Unit,
    private val contentDescription: String,
    private val onLongClick: (Boolean) -> Unit,
    private val options: List<VideoSize>,
    private val onSelect: (Boolean) -> Unit,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        headerView(
            enabled,
            text,
            onClick,
            contentDescription,
            onLongClick,
            options,
            onSelect,
            selected
        )
    }
}
