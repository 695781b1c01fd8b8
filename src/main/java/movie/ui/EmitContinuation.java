/*
 * Holds the resumption state for a suspended PreferenceFlowMapper.emit call.
 */
package movie.ui;

import kotlin.coroutines.Continuation;
import app.lambda.ContinuationImpl;
import app.preferences.PreferenceFlowMapper;

public final class EmitContinuation extends ContinuationImpl {
    public final PreferenceFlowMapper collector;
    public int label;
    public Object result;

    public EmitContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as resumed, following the Kotlin convention. emit
        // then continues from its saved label with this continuation instead of starting a new
        // call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
