/*
 * Suspended state for AuthRepository.loginWithApple; resuming stores the incoming value and calls
 * loginWithApple again with this continuation.
 */
package app.repository;

public final class LoginWithAppleContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public AuthRepository savedRepository;
    public int label;

    public final AuthRepository repository;

    public LoginWithAppleContinuation(final AuthRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, so label 1 becomes 0x80000001 and the step is still readable.
        label |= 0x80000000;
        return repository.loginWithApple(null, this);
    }
}
