/*
 * Suspended state for AuthRepository.loginWithEmail, which takes two references before the
 * continuation; invokeSuspend records the resumed value and re-enters the method.
 */
package app.repository;

public final class LoginWithEmailContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    /**
     * Unlike result, invokeSuspend leaves this field as it is.
     */
    public Object savedResult;
    public int label;

    public final AuthRepository repository;

    public LoginWithEmailContinuation(final AuthRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.loginWithEmail(null, null, this);
    }
}
