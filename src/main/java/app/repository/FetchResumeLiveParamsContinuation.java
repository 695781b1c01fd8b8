/*
 * Resumable frame for LiveRepository.fetchResumeLiveParams. Resuming stores the result and calls
 * the method again with this object alone.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchResumeLiveParamsContinuation extends ContinuationImpl {
    /**
     * An untyped slot that this class never uses.
     */
    public Object savedValue;
    public Object result;
    public int label;
    public final LiveRepository outer;

    public FetchResumeLiveParamsContinuation(LiveRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume, and the low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchResumeLiveParams(this);
    }
}
