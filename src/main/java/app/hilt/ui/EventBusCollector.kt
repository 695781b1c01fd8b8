/*
 * Forwards the home fragment's event bus events to a dispatcher bound to that fragment; invoke
 * suspends until collection ends or its coroutine is cancelled.
 */
package app.hilt.ui

import app.events.EventDispatcher
import app.preferences.IndexedFlow
import kotlinx.coroutines.CoroutineScope

class EventBusCollector(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventBus = fragment.eventBus
        val indexed = IndexedFlow(eventBus.events, 21)
        val collector = EventDispatcher(fragment, 3)
        indexed.collect(collector)
    }
}
