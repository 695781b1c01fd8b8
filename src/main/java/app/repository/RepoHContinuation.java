/*
 * Coroutine frame for AccountRepository.updateProfile that saves the repository across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoHContinuation extends ContinuationImpl {

    public AccountRepository savedRepository;

    public Object result;

    public int label;

    public final AccountRepository repository;

    public RepoHContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; updateProfile is
        // re-entered with four nulls instead of its original profile values.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateProfile(null, null, null, null, this);
    }
}
