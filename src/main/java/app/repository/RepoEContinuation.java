/*
 * Coroutine frame for AccountRepository.updateById that saves the repository across suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoEContinuation extends ContinuationImpl {

    public AccountRepository savedRepository;

    public Object result;

    public int label;

    public final AccountRepository repository;

    public RepoEContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; updateById receives 0 and
        // null, not its original inputs.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateById(0, null, this);
    }
}
