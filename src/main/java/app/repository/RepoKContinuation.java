/*
 * Coroutine frame for AccountRepository.updateSettings that saves the repository across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoKContinuation extends ContinuationImpl {

    public AccountRepository savedRepository;

    public Object result;

    public int label;

    public final AccountRepository repository;

    public RepoKContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; updateSettings receives
        // two nulls, not its original settings.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateSettings(null, null, this);
    }
}
