/*
 * Continuation for a suspended emit call on a PreferenceFlowMapper: each resume stores the
 * incoming result, sets the top bit of label and calls collector.emit again, passing itself.
 */
package app.group.members;

import app.coroutines.Continuation;
import app.lambda.ContinuationImpl;
import app.preferences.PreferenceFlowMapper;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper collector;

    public EmitContinuation(PreferenceFlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
