package app.pelnovia

import app.events.EventDispatcher
import app.preferences.IndexedFlow
import jp.co.oblato.fenleno.elreria.SingActivity

/**
 * Collects the event bus's read-only events into an [EventDispatcher].
 */
internal suspend fun SingActivity.collectEventBus() {
    // Suspends until the event flow completes or the coroutine is cancelled.
    IndexedFlow(eventBus.readOnlyEvents, 25).collect(EventDispatcher(this, 10))
}
