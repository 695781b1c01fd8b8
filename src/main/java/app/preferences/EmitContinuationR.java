/*
 * Captures the resumed value in result, sets the top bit of label, then re-enters collector.emit
 * with itself as continuation and returns emit's result directly.
 */
package app.preferences;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Result capture continuation.
public final class EmitContinuationR extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public EmitContinuationR(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object emitResult) {
        result = emitResult;
        // The top bit is added without clearing anything, so label 0 turns into Integer.MIN_VALUE.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
