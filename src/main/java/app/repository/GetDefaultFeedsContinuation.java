/*
 * Suspended state for AccountRepository.getDefaultFeeds; invokeSuspend saves the resumed value and
 * re-enters getDefaultFeeds with this continuation.
 */
package app.repository;

public final class GetDefaultFeedsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    /**
     * Two extra AccountRepository slots, distinct from the final repository field that the call
     * goes through.
     */
    public AccountRepository firstRepository;
    public AccountRepository secondRepository;
    public int label;

    public final AccountRepository repository;

    public GetDefaultFeedsContinuation(final AccountRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.getDefaultFeeds(this);
    }
}
