/*
 * Keeps token and label while AccountRepository.loginWithSms is suspended. invokeSuspend records
 * the resumed outcome and calls loginWithSms again, passing this continuation last.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoginWithSmsContinuation extends ContinuationImpl {
    public Object token;
    public Object result;
    public int label;
    public final AccountRepository owner;

    public LoginWithSmsContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Makes label negative as a marker, so state 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.loginWithSms(null, null, null, this);
    }
}
