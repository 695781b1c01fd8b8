/*
 * Holds a label resource, an icon resource, a click handler and a modifier, and when invoked
 * inside composition passes them unchanged to liveActionItem.
 */
package app.startlive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SettingsItemContent(
    private val labelRes: Int,
    private val iconRes: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        liveActionItem(
            labelRes,
            iconRes,
            onClick,
            modifier
        )
    }
}
