/*
 * Suspension state for AccountRepository.signupWithSms that keeps the repository. invokeSuspend
 * stores the resumed outcome in result and re-enters signupWithSms with this continuation as its
 * last argument.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SignupWithSmsContinuation extends ContinuationImpl {
    public AccountRepository repository;
    public Object result;
    public int label;
    public final AccountRepository owner;

    public SignupWithSmsContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 1 turns into -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.signupWithSms(null, null, null, this);
    }
}
