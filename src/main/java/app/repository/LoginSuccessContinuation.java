/*
 * Suspended state for AuthRepository.completeLogin; it also holds a repository and a
 * LoginResponse, and invokeSuspend re-enters completeLogin with itself.
 */
package app.repository;

import jp.co.oblato.fenleno.data.entity.response.LoginResponse;

public final class LoginSuccessContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public AuthRepository savedRepository;
    public LoginResponse loginResponse;
    public int label;

    public final AuthRepository repository;

    public LoginSuccessContinuation(final AuthRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the resume in bit 31 and leaves the step number in the low bits.
        label |= 0x80000000;
        return repository.completeLogin(null, this);
    }
}
