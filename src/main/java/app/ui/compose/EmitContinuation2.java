/*
 * Holds the state of a suspended EmitCollector.emit call: on resume it stores the result, flags
 * label and calls emit again with itself.
 */
package app.ui.compose;

import app.image.EmitCollector;

public final class EmitContinuation2 extends app.lambda.ContinuationImpl {
    public final EmitCollector collector;
    public int label;
    public Object result;

    public EmitContinuation2(EmitCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so label's lower bits are kept and
        // it turns negative.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
