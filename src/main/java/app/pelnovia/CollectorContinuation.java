package app.pelnovia;

import app.preferences.PreferenceFlowMapper;

import pg.e_2;
import app.lambda.c;

/**
 * Continuation for the collector's suspending emit; it carries the resumed value and the state
 * label between suspensions.
 */
public final class CollectorContinuation extends c {
    public Object result;
    public final PreferenceFlowMapper collector;
    public int labelState;

    public CollectorContinuation(PreferenceFlowMapper preferenceFlowMapper, e_2 continuation) {
        super(continuation);
        this.collector = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored so emit can read the resumed value when it re-enters with this continuation.
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering emit
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
