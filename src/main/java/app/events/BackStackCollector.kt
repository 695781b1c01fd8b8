package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.events.l_2

/**
 * Each back stack hides the sheet, then reaches this collector via tag 0.
 */
suspend fun FlowCollector<Any?>.collectBackStack(
    flow: Flow<Any?>,
    viewModel: l_2
) {
    flow.collect(EventCollector(0, this, viewModel))
}
