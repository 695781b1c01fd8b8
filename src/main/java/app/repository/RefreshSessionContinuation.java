/*
 * Resumable frame for AccountRepository.refreshSession. Resuming saves the result and re-enters
 * refreshSession with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshSessionContinuation extends ContinuationImpl {
    public final AccountRepository outer;
    public Object result;
    public int label;
    /**
     * A long timestamp slot, unlike the untyped slots of the other frames. This class never sets
     * it.
     */
    public long timestamp;
    public int step; // initially 0
    public AccountRepository repo;

    public RefreshSessionContinuation(AccountRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.refreshSession(this);
    }
}
