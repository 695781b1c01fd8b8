/*
 * Holds the suspended state of a call to emit on a PreferenceFlowMapper: when resumed, it saves
 * the incoming result, flags its label and calls emit again, passing itself so that call can read
 * the saved state.
 */
package app.epoxy;

import app.preferences.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import app.lambda.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int continuationLabel;
    public final PreferenceFlowMapper flow;

    public EmitContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.flow = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
