/*
 * Collects a back-stack flow, hiding the navigator's bottom sheet before forwarding each top
 * entry.
 */
package app.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectBackStack(
    flow: Flow<Any?>,
    viewModel: BottomSheetNavigator
) {
    flow.collect(EventCollector(0, this, viewModel.sheetState))
}
