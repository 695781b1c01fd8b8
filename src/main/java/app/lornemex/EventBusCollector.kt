/*
 * Emits a BackEvent on the activity's emitter, then suspends while collecting its read-only events
 * through an EventDispatcher with type 9.
 */
package app.lornemex

import app.event2.BackEvent
import app.events.EventDispatcher
import jp.co.oblato.fenleno.lornemex.LorneMexActivity

class EventBusCollector(private val activity: LorneMexActivity) {

    suspend fun run() {
        activity.eventEmitter.emitEvent(BackEvent())
        activity.eventEmitter.readOnlyEvents.collect(EventDispatcher(activity, 9))
    }
}
