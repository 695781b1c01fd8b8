/*
 * Runs onCollect for a State's current value and for each later value that differs from the
 * previous one. Collecting suspends until the calling coroutine is cancelled.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class SnapshotStateCollector(
    private val state: State<*>,
    private val onCollect: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { state.value }
            .distinctUntilChanged()
            .collect { onCollect() }
    }
}
