/*
 * Suspended state for FollowRepository.getFollowUsers, which takes an int and a reference before
 * the continuation; each resume records the value and re-enters the method.
 */
package app.repository;

public final class GetFollowUsersContinuation extends app.lambda.ContinuationImpl {

    public FollowRepository followRepository;
    public int index;
    public Object result;
    public int label;

    public final FollowRepository repository;

    public GetFollowUsersContinuation(final FollowRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the resume flag, so 1 becomes 0x80000001.
        label |= 0x80000000;
        return repository.getFollowUsers(0, null, this);
    }
}
