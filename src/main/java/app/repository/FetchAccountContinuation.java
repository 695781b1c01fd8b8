/*
 * Resumable frame for AccountRepository.fetchAccount, which takes only a continuation. Resuming
 * saves the result and calls fetchAccount with this object.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAccountContinuation extends ContinuationImpl {
    public final AccountRepository outer;
    public Object result;
    public int label;

    public FetchAccountContinuation(AccountRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // OR-ing in the sign bit flags a resume and keeps the stored step.
        this.label |= Integer.MIN_VALUE;
        return outer.fetchAccount(this);
    }
}
