/*
 * Resumable frame for ContentRepository.refreshAuth. On resume it records the result and calls
 * refreshAuth again with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation2 extends ContinuationImpl {
    public final ContentRepository outer;
    public Object result;
    public int label;

    public AuthContinuation2(ContentRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, and the low bits that record where to continue stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        return outer.refreshAuth(this);
    }
}
