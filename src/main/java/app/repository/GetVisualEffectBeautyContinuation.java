/*
 * Suspended state for AccountRepository.getVisualEffectBeauty, which takes only the continuation;
 * resuming stores the value and re-enters that method.
 */
package app.repository;

public final class GetVisualEffectBeautyContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final AccountRepository repository;

    public GetVisualEffectBeautyContinuation(final AccountRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Turns the resume flag on, so label 2 reads 0x80000002 and the step bits survive.
        label |= 0x80000000;
        return repository.getVisualEffectBeauty(this);
    }
}
