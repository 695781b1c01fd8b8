/*
 * Suspension state for PreferenceFlowMapper.emit. The resumed outcome goes into value, and then
 * invokeSuspend re-enters emit with this continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preferences.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;

public final class ResultEmitContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final PreferenceFlowMapper owner;

    public ResultEmitContinuation(PreferenceFlowMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // With the sign bit set, label 1 turns into -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
