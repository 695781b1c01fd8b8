package app.preferences;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds the saved state of one suspended FlowCollector.emit call. It is handed back into emit so
 * the call can resume.
 */
public final class CollectSinkN extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public CollectSinkN(final FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first, because emit reads state only from this object.
        this.result = obj;
        // Marks the call as a resumption so emit continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
