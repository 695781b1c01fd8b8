/*
 * Holds the suspended state of a DelegatingFlowCollector.emit call. Resuming stores the result,
 * marks the label and calls emit again with this same object, so emit can continue from its saved
 * label.
 */
package app.user;

import profile.followuser.coroutine.DelegatingFlowCollector;

public final class EmitContinuation extends app.lambda.ContinuationImpl {
    public Object result;
    public int label;
    public final DelegatingFlowCollector collector;

    public EmitContinuation(DelegatingFlowCollector delegatingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = delegatingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
