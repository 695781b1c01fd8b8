/*
 * Suspended state for FollowRepository.removeRecommendedUser, which takes an int before the
 * continuation; invokeSuspend records the resumed value and re-enters the method with itself.
 */
package app.repository;

public final class RemoveRecommendedUserContinuation extends app.lambda.ContinuationImpl {

    public FollowRepository followRepository;
    public int index;
    public Object result;
    public int label;

    public final FollowRepository repository;

    public RemoveRecommendedUserContinuation(final FollowRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the resume, and the low bits keep the step.
        label |= 0x80000000;
        return repository.removeRecommendedUser(0, this);
    }
}
