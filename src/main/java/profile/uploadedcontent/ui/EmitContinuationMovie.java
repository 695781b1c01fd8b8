/*
 * Keeps the suspended state of a DelegatingFlowCollector.emit call. When resumed, it stores the
 * result and re-enters emit with itself.
 */
package profile.uploadedcontent.ui;

import profile.followuser.coroutine.DelegatingFlowCollector;

public final class EmitContinuationMovie extends app.lambda.ContinuationImpl {
    public Object result;
    public int label;
    public final DelegatingFlowCollector collector;

    public EmitContinuationMovie(DelegatingFlowCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, and then emit is re-entered with a null value and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
