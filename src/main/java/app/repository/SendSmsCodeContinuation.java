/*
 * Suspension state for AccountRepository.sendSmsCode, holding a PreferencesRepository in
 * resultFlow and another value in saved. invokeSuspend records the resumed outcome in result and
 * re-enters sendSmsCode with this object.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.preferences.PreferencesRepository;
import kotlin.coroutines.Continuation;

public final class SendSmsCodeContinuation extends ContinuationImpl {
    public PreferencesRepository resultFlow;
    public Object result;
    public Object saved;
    public int label;
    public final AccountRepository owner;

    public SendSmsCodeContinuation(AccountRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, label 1 becomes -2147483647.
        label |= Integer.MIN_VALUE;
        return owner.sendSmsCode(null, this);
    }
}
