/*
 * Resumes a suspended PreferenceFlowMapper.emit. Each resume stores the incoming result, flags
 * labelState and calls emit again with a null value and this object as its continuation.
 */
package app.pelnovia;

import app.preferences.PreferenceFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public Object result;
    public final PreferenceFlowMapper collector;
    /**
     * Position in emit's state machine, which emit reads back on re-entry.
     */
    public int labelState;

    public CollectorContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering emit
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
