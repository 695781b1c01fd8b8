/*
 * Resumable frame for AccountRepository.refreshAccount. invokeSuspend saves the delivered result
 * and calls refreshAccount with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshAccountContinuation extends ContinuationImpl {
    public final AccountRepository outer;
    public Object result;
    public int label;
    /**
     * A counter separate from label that this class leaves at its default of 0.
     */
    public int step;

    public RefreshAccountContinuation(AccountRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public AccountRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit flags a resume.
        this.label |= Integer.MIN_VALUE;
        return outer.refreshAccount(this);
    }
}
