/*
 * Picks a grid cell layout by variant when invoked: 0 renders LiveGridCell, any other value
 * renders LiveMatchGridCell, with identical arguments.
 */
package live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LiveCellContentWrapper(
    val variant: Int,
    val item: LiveUiModel,
    val content: () -> Unit,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> LiveGridCell(item, content, modifier)
            else -> LiveMatchGridCell(item, content, modifier)
        }
    }
}
