/*
 * Suspended state for FollowRepository.filterUserDetails; invokeSuspend records the resumed value
 * and calls filterUserDetails again with itself.
 */
package app.repository;

public final class ListContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    /**
     * invokeSuspend leaves first and second as they were; only result and label change.
     */
    public Object first;
    public Object second;
    public int label;

    public final FollowRepository repository;

    public ListContinuation(final FollowRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.filterUserDetails(null, this);
    }
}
