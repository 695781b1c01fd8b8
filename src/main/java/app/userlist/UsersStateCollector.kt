/*
 * Forwards every event from the view model's event bus to an EventDispatcher for as long as the
 * collecting coroutine runs.
 */
package app.userlist

import app.events.EventDispatcher
import jp.co.oblato.fenleno.search.user.UsersViewModel
import kotlinx.coroutines.CoroutineScope

class UsersStateCollector(private val viewModel: UsersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = EventDispatcher(viewModel, 17)
        viewModel.eventBus.readOnlyEvents.collect { action -> dispatcher.emit(action) }
    }
}
