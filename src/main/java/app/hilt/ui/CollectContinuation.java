/*
 * Holds the suspension state for PreferenceFlowMapper.emit: it stores the resumed result and a
 * label, and on resumption hands itself back to emit so that method can carry on from where it
 * stopped.
 */
package app.hilt.ui;

import app.preferences.PreferenceFlowMapper;

public final class CollectContinuation extends app.lambda.ContinuationImpl {
    public final PreferenceFlowMapper flow$delegate;
    public int label;
    public Object result;

    public CollectContinuation(PreferenceFlowMapper preferenceFlowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow$delegate = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.flow$delegate.emit(null, this);
    }
}
