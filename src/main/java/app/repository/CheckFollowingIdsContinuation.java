/*
 * Suspended state for FollowRepository.checkFollowingIds; each resume saves the incoming value in
 * result and calls checkFollowingIds again with this object.
 */
package app.repository;

public final class CheckFollowingIdsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final FollowRepository repository;

    public CheckFollowingIdsContinuation(final FollowRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A set sign bit marks a resume, and the low bits keep the step number.
        label |= 0x80000000;
        return repository.checkFollowingIds(null, this);
    }
}
