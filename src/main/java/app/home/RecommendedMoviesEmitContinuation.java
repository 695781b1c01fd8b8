/*
 * Holds the resume state for a suspended call to PreferenceFlowMapper.emit.
 */
package app.home;

import app.preferences.PreferenceFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecommendedMoviesEmitContinuation extends ContinuationImpl {
    public final PreferenceFlowMapper mapper;
    public Object result;
    public int label;

    public RecommendedMoviesEmitContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label tells emit that it is resuming with this object rather than
        // starting a new call; emit is re-entered with a null value.
        this.label |= 0x80000000;
        return this.mapper.emit(null, this);
    }
}
