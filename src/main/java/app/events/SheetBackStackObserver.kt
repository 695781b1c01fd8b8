/*
 * A suspend function object that watches a Boolean derived from the sheet state. On each later
 * change it calls the lambda held in transform (for true) or in accumulator (for false) with the
 * stored back-stack entry.
 */
package app.events

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import app.image.ActionLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class SheetBackStackObserver(
    private val collector: ModalBottomSheetState,
    private val completionHandler: NavBackStackEntry,
    private val transform: State<(NavBackStackEntry) -> Unit>,
    private val accumulator: State<(NavBackStackEntry) -> Unit>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * distinctUntilChanged stops repeated values from firing, and drop(1) skips the value present
     * when collection starts. The State values are read at emit time, so the latest callbacks are
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(ActionLambda(collector, 4))
            .distinctUntilChanged()
            .drop(1)
            .collect(SheetStateCollector(completionHandler, transform, 0, accumulator))
    }
}
