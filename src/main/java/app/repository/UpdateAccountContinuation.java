/*
 * Resumable frame for AccountRepository.updateAccount, a method that takes two objects before the
 * continuation. Resuming stores the result and calls it with null, null and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAccountContinuation extends ContinuationImpl {
    public final AccountRepository outer;
    public Object result;
    public int label;

    public UpdateAccountContinuation(AccountRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public AccountRepository repo;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit marks a resume, and the lower bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return outer.updateAccount(null, null, this);
    }
}
