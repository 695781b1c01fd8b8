/*
 * Signals onPinned when the first value read from the data store through IndexedFlow at index 2 is
 * true.
 */
package dalnobex

import jp.co.oblato.fenleno.live.LiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.preferences.IndexedFlow

public class BroadcastStartWatcher(
    private val viewModel: LiveViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until the flow emits, and the cast throws if that value is not a
        // Boolean.
        if (IndexedFlow(viewModel.dataStore.store.data, 2).first() as Boolean) {
            viewModel.onPinned.value = Unit
        }
    }
}
