/*
 * Suspended state for GroupRepository.excludeBlockedMembers; the resume path stores the resumed
 * value, then re-enters that method with this continuation.
 */
package app.repository;

public final class ConfirmContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    /**
     * invokeSuspend leaves savedResult and savedResult2 untouched; only result changes.
     */
    public Object savedResult;
    public Object savedResult2;
    public int label;

    public final GroupRepository repository;

    public ConfirmContinuation(final GroupRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.excludeBlockedMembers(null, this);
    }
}
