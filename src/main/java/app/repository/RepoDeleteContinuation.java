/*
 * Coroutine frame for AccountRepository.deleteCurrent that saves the repository across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoDeleteContinuation extends ContinuationImpl {

    public AccountRepository savedRepository;

    public Object result;

    public int label;

    public final AccountRepository repository;

    public RepoDeleteContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the label bits and marks this call as a resume of this
        // frame rather than a fresh deleteCurrent call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteCurrent(this);
    }
}
