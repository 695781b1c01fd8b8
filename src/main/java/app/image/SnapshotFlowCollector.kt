/*
 * Maps each snapshot of screenState through PainterStateLambda and collects the results into
 * ScreenStateCollector.
 */
package app.image

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
public suspend fun SnapshotFlowCollector(
    screenState: ScreenState
) {
    // mapLatest cancels an unfinished mapping when a newer snapshot arrives. The collection runs
    // until the caller is cancelled.
    snapshotFlow(ScreenStateSnapshot(screenState, 0))
        .mapLatest(PainterStateLambda(screenState))
        .collect(ScreenStateCollector(screenState, 0))
}
