/*
 * Suspended state for AuthRepository.loginWithTwitter; invokeSuspend saves the resumed value in
 * result and calls loginWithTwitter again with this object.
 */
package app.repository;

public final class LoginWithTwitterContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public AuthRepository savedRepository;
    public int label;

    public final AuthRepository repository;

    public LoginWithTwitterContinuation(final AuthRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 marks the resume, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return repository.loginWithTwitter(null, this);
    }
}
