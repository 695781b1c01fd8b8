/*
 * Wraps the count header as a grid item lambda that fills the item's width.
 */
package live.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun LivesGridHeaderItem(livesState: LivesUiState): @Composable LazyGridItemScope.() -> Unit {
    return { Header(livesState, Modifier.fillMaxWidth()) }
}
