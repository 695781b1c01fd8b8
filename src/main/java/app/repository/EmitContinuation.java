/*
 * Resumable frame for the emit method of PreferenceFlowMapper, a preferences type rather than a
 * repository. Resuming stores the result and calls emit with null and this object.
 */
package app.repository;

import app.preferences.PreferenceFlowMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final PreferenceFlowMapper outer;
    public Object result;
    public int label;

    public EmitContinuation(PreferenceFlowMapper outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(
            @org.jetbrains.annotations.NotNull
            java.lang.Object result
    ) {
        this.result = result;
        // The sign bit marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
