package app.repository;

public final class SyncContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public Object result2;
    public Object result3;
    public int label;

    public final FollowRepository repository;

    public SyncContinuation(final FollowRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is kept in result, leaving result2 and result3 as they were.
        this.result = result;
        // The sign bit flags a resume into filterFollowers.
        label |= 0x80000000;
        return repository.filterFollowers(null, false, this);
    }
}
