/*
 * Suspended state for AccountRepository.getFeeds; the resumed value is stored in result before
 * getFeeds is called again with this object.
 */
package app.repository;

public final class GetFeedsContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public AccountRepository firstRepository;
    public AccountRepository secondRepository;
    public int label;

    public final AccountRepository repository;

    public GetFeedsContinuation(final AccountRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags the resume, while the low bits keep the step.
        label |= 0x80000000;
        return repository.getFeeds(null, this);
    }
}
