/*
 * Holds the suspended state of a call inside PreferenceFlowMapper.emit: the value handed back on
 * resume and the label. On resume it re-enters emit with itself as the continuation.
 */
package app.epoxy;

import app.lambda.ContinuationImpl;
import app.preferences.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public final PreferenceFlowMapper collector$inlined;
    public int label;

    public FlowCollectContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector$inlined = preferenceFlowMapper;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the label as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; the resumed value reaches emit through the result field set
        // above.
        return this.collector$inlined.emit(null, this);
    }
}
