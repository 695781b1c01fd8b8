/*
 * Coroutine frame for AccountRepository.fetchById that saves the repository and an int id across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoFetchContinuation extends ContinuationImpl {

    public AccountRepository savedRepository;

    public int savedId;

    public Object result;

    public int label;

    public final AccountRepository repository;

    public RepoFetchContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label bits; fetchById receives 0
        // as its id, so the real id is in savedId.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchById(0, this);
    }
}
