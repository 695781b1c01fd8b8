/*
 * Collects the activity event bus's read-only events, passing each to an EventDispatcher built
 * with 6.
 */
package dalnobex

import app.events.EventDispatcher
import jp.co.oblato.fenleno.live.LiveActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectEventBus(activity: LiveActivity) {
    activity.eventBus.readOnlyEvents.collect(
        EventDispatcher(activity, 6),
    )
}
