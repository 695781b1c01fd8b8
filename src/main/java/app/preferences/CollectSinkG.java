package app.preferences;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds the saved state of one suspended FlowCollector.emit call. It is passed back into emit so
 * the call can resume.
 */
public final class CollectSinkG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public CollectSinkG(final FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Must be stored before emit runs, because emit gets only this object.
        this.result = obj;
        // Marks the call as a resumption so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
