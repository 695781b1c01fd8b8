/*
 * Saves the repository and the LoginResponse across suspensions of AccountRepository.onLoggedIn,
 * so both are still at hand after resumption. invokeSuspend stores the outcome and re-enters
 * onLoggedIn with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jp.co.oblato.fenleno.data.entity.response.LoginResponse;
import kotlin.coroutines.Continuation;

public final class OnLoggedInContinuation extends ContinuationImpl {
    public AccountRepository repository;
    public LoginResponse loginResponse;
    public Object result;
    public int label;
    public final AccountRepository owner;

    public OnLoggedInContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE makes label negative, so 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.onLoggedIn(null, this);
    }
}
