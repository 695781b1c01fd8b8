/*
 * Resumption saves the value into result, flags label and calls sink.emit(null, this), returning
 * emit's result without change.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Result capture continuation.
public final class AltEmitContinuationY1 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector sink;

    public AltEmitContinuationY1(FlowCollector sink, Continuation continuation) {
        super(continuation);
        this.sink = sink;
    }

    @Override
    public final Object invokeSuspend(Object emitResult) {
        result = emitResult;
        // Lower bits survive; only the sign bit is added, so label 0 reads as Integer.MIN_VALUE.
        label |= 0x80000000;
        return sink.emit(null, this);
    }
}
