/*
 * Renders strings with a modifier: kind 0 uses this package's Tags, and any other kind uses
 * moviedetail's Tags, aliased ItemList to avoid the name clash.
 */
package app.lornemex.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import moviedetail.Tags as ItemList

class ArchiveScreenLambda(
    private val items: List<String>,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Tags(items, modifier)
            else -> ItemList(items, modifier)
        }
    }
}
