/*
 * Coroutine frame for EventCollector.emit that holds only the awaited result and the resume label.
 */
package app.repository;

import app.events.EventCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final EventCollector collector;

    public FlowEmitContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.collector = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume while the label bits keep the resume point, and emit is
        // re-entered with a null value and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
