/*
 * Suspended state for FollowRepository.followUser, which takes an int and a reference before the
 * continuation; invokeSuspend records the resumed value and re-enters the method.
 */
package app.repository;

public final class FollowUserContinuation extends app.lambda.ContinuationImpl {

    public FollowRepository followRepository;
    public int index;
    public Object result;
    public int label;

    public final FollowRepository repository;

    public FollowUserContinuation(final FollowRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resume and leaves the step bits unchanged.
        label |= 0x80000000;
        return repository.followUser(0, null, this);
    }
}
