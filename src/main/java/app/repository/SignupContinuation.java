/*
 * Saves the repository and the SignupResponse across suspensions of AccountRepository.onSignedUp,
 * so both remain available after resuming. invokeSuspend records the resumed outcome and calls
 * onSignedUp again with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jp.co.oblato.fenleno.data.entity.response.SignupResponse;
import kotlin.coroutines.Continuation;

public final class SignupContinuation extends ContinuationImpl {
    public AccountRepository repository;
    public SignupResponse signupResponse;
    public Object result;
    public int label;
    public final AccountRepository owner;

    public SignupContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE makes label negative, so 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.onSignedUp(null, this);
    }
}
