/*
 * Suspended state for AccountRepository.signupWithEmail, which takes four references before the
 * continuation; invokeSuspend saves the resumed value and re-enters the method.
 */
package app.repository;

public final class SignupWithEmailContinuation extends app.lambda.ContinuationImpl {

    public AccountRepository profile;
    public Object result;
    public int label;

    public final AccountRepository repository;

    public SignupWithEmailContinuation(final AccountRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Bit 31 flags the resume, so label 1 becomes 0x80000001.
        label |= 0x80000000;
        return repository.signupWithEmail(null, null, null, null, this);
    }
}
