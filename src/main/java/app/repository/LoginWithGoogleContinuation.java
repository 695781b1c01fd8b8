/*
 * Suspended state for AuthRepository.loginWithGoogle, which takes two references before the
 * continuation; each resume stores the value and calls loginWithGoogle with itself.
 */
package app.repository;

public final class LoginWithGoogleContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public Object savedResult;
    public int label;

    public final AuthRepository repository;

    public LoginWithGoogleContinuation(final AuthRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Puts the resume flag in bit 31; the step bits stay.
        label |= 0x80000000;
        return repository.loginWithGoogle(null, null, this);
    }
}
