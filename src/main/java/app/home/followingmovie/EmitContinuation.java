/*
 * Resumption frame for a suspended emit on a preference flow mapper; it keeps the collector so
 * that resuming can call its emit again, passing this frame back in.
 */
package app.home.followingmovie;

import app.lambda.ContinuationImpl;

import app.preferences.PreferenceFlowMapper;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final PreferenceFlowMapper collector;
    public int label;
    public Object result;

    public EmitContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, marking this frame as one being resumed when emit receives
        // it.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
