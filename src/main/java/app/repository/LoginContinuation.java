/*
 * Suspended state for AuthRepository.login, built on Kotlin's ContinuationImpl; invokeSuspend
 * stores the resumed value, flags a resume and re-enters login with this continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public final AuthRepository outer;
    public Object result;
    public int label;

    public LoginContinuation(AuthRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    public Object savedValue;

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull java.lang.Object result) {
        this.result = result;
        // ORs in Integer.MIN_VALUE, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return outer.login(null, this);
    }
}
