package app.events

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

suspend fun ProduceStateScope<Any?>.produceBackStack(viewModel: BottomSheetNavigator) {
    // When the navigator is not attached, the empty-list flow replaces the live back stack.
    val backStackFlow =
        if (viewModel.visible.value) viewModel.navigatorState.backStack else MutableStateFlow(emptyList())
    flow<Any?> {
        collectBackStack(backStackFlow, viewModel)
    }.collect(EventDispatcher(this, 0))
}
