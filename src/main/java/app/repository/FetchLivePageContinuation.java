/*
 * Resumable frame for LiveRepository.fetchLivePage. Resuming stores the result and re-enters it.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchLivePageContinuation extends ContinuationImpl {
    public final LiveRepository outer;
    public Object result;
    public int label;

    public FetchLivePageContinuation(LiveRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        // The argument order differs from the other frames: the continuation goes third, before
        // the trailing boolean.
        return outer.fetchLivePage(0, 0, this, false);
    }
}
