/*
 * Adds a fixed number of lazy list items to a list scope, each drawn by the stored content lambda.
 */
package app.lornemex.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

private class LazyRowItemsContent(
    private val itemContent: @Composable LazyItemScope.(Int) -> Unit,
    private val itemCount: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The lambda receives each index from 0 to itemCount - 1; a count of zero adds nothing.
        scope.items(count = itemCount, itemContent = itemContent)
    }
}
