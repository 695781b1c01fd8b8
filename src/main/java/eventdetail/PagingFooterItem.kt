/*
 * Wraps a paged grid's loading footer as a lambda the Compose runtime can call with a scope, a
 * composer and changed flags. invoke forwards to a stored composable lambda, which calls Content.
 * Content shows a padded LoadingFooter for the given state and retry action unless Compose allows
 * skipping.
 */
package eventdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.compose.LoadingFooter
import jp.co.oblato.fenleno.data.entity.PagingLoadState

class PagingFooterItem(
    private val state: PagingLoadState,
    private val onRetry: () -> Unit,
    private val flags: Int
    )  : Function3<LazyGridItemScope, Composer, Int, Unit> {
    // The composable body in the form the Compose runtime calls it (scope, composer, changed).
    private val content: @Composable (LazyGridItemScope, Int) -> Unit = { scope, changed -> Content(scope, currentComposer, changed) }

    /**
     * At runtime the composable lambda takes an extra composer and changed pair, so it is cast to
     * Function4, with the changed value second and a final zero.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyGridItemScope, p2: Composer, p3: Int) =
        (content as Function4<LazyGridItemScope, Int, Composer, Int, Unit>)(p1, p3, p2, 0)

    @Composable
    private fun Content(p1: LazyGridItemScope, p2: Composer, p3: Int) {
        val result = p3
        // The body is skipped only when the masked flags equal 16 and the composer allows
        // skipping; for example, changed 16 skips, while 17, with bit 0 set, composes.
        if (result and 0x51 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val composer = p2
            if (isTraceInProgress()) {
                traceEventStart(-595_925_904, result, -1, "jp.co.oblato.fenleno.event.eventdetail.EventMoviesGrid.<anonymous>.<anonymous>.<anonymous> (EventDetailScreen.kt:576)")
            }
            // Adds 72 dp of bottom padding under the loading footer.
            LoadingFooter(state, onRetry, Modifier.padding(bottom = Dp(72f)))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
