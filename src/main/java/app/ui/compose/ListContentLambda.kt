/*
 * Wraps a list, a callback and a modifier as a composable lambda that passes them on to one of two
 * list composables, chosen by variant.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.startlive.liveTags

// variant picks which list composable is redrawn
internal class ListContentLambda(
    private val items: List<Any>,
    private val callback: () -> Unit,
    private val modifier: Modifier,
    private val variant: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only 0 selects giftSenderRanking; every other value, negative ones included, falls
        // through to liveTags.
        when (variant) {
            0 -> giftSenderRanking(items, callback, modifier)
            else -> liveTags(items, callback, modifier)
        }
    }
}
