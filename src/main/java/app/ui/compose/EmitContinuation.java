/*
 * Continuation for the owner collector's suspended emit. On resume it keeps the result, flags
 * label and calls emit again with a null value and itself.
 */
package app.ui.compose;

import kotlinx.coroutines.flow.FlowCollector;
import app.lambda.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector owner;

    public EmitContinuation(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call to the owner's state machine as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
