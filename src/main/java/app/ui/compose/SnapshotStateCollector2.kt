/*
 * Runs doOnEach each time a Boolean State turns true, including at start if it is already true.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.filter

@Composable
fun SnapshotStateCollector2(
    state: State<Boolean>,
    doOnEach: () -> Unit,
) {
    // Keyed on state only, so a new doOnEach lambda is not used until a different State is passed.
    LaunchedEffect(state) {
        // snapshotFlow drops repeated equal values, so staying true fires once.
        snapshotFlow { state.value }.filter { it }.collect { doOnEach() }
    }
}
