/*
 * Calls onChange each time the Boolean state turns true, including at the start if it already is.
 * It suspends until the calling coroutine is cancelled.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter

suspend fun StateSnapshotCollector(state: State<Boolean>, onChange: () -> Unit) {
  snapshotFlow {
    state.value
  }
    .filter { it }
    .collect {
      onChange()
    }
}
