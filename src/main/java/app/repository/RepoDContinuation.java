/*
 * Coroutine frame for AccountRepository.fetchCurrent that saves the repository across suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoDContinuation extends ContinuationImpl {

    public AccountRepository savedRepository;

    public Object result;

    public int label;

    public final AccountRepository repository;

    public RepoDContinuation(AccountRepository accountRepository, Continuation continuation) {
        super(continuation);
        this.repository = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the label bits and marks this call as a resume of this
        // frame rather than a fresh fetchCurrent call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchCurrent(this);
    }
}
