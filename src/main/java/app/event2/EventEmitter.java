package app.event2;

import com.google.android.gms.internal.measurement.FlowFactory;

import app.continuation.Continuation;

import app.flow.MutableEventFlow;
import app.flow.ReadOnlyEventFlow;

import app.intrinsics.CoroutineSingletons;

import app.lang.Unit;

public final class EventEmitter {
    public final MutableEventFlow events;
    public final ReadOnlyEventFlow readOnlyEvents;

    public EventEmitter() {
        MutableEventFlow flow = FlowFactory.create(0, 0, null, 7);
        this.events = flow;
        // Consumers get a read-only wrapper over the same flow, so only this class can emit.
        this.readOnlyEvents = new ReadOnlyEventFlow(flow);
    }

    public final Object emitEvent(Object event, Continuation continuation) {
        Object result = this.events.emit(event, continuation);
        // The suspension marker is passed up so the caller suspends too; otherwise the emit has
        // finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
