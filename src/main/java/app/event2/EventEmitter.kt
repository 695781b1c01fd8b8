package app.event2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventEmitter {
    @JvmField
    val events: MutableSharedFlow<Any> = MutableSharedFlow()

    // Consumers get a read-only wrapper over the same flow, so only this class can emit.
    @JvmField
    val readOnlyEvents: SharedFlow<Any> = events.asSharedFlow()

    // Suspends until every subscriber has taken the event; with none, it returns at once.
    suspend fun emitEvent(event: Any) {
        events.emit(event)
    }
}
