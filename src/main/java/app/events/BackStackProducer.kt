package app.events

import androidx.compose.runtime.ProduceStateScope
import com.google.android.play.core.appupdate.c
import kotlinx.coroutines.flow.flow
import app.events.l_2

suspend fun ProduceStateScope<Any?>.produceBackStack(viewModel: l_2) {
    // When b is false, the empty-list flow replaces the live back stack.
    val backStackFlow =
        if (viewModel.b.value) viewModel.state.backStack else c.a(emptyList())
    flow<Any?> {
        collectBackStack(backStackFlow, viewModel)
    }.collect(EventDispatcher(this, 0))
}
