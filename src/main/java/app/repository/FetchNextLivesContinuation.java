/*
 * Suspended state for LiveRepository.fetchNextLives; invokeSuspend records the resumed value and
 * calls fetchNextLives again with itself.
 */
package app.repository;

public final class FetchNextLivesContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public LiveRepository savedRepository;
    public int label;

    public final LiveRepository repository;

    public FetchNextLivesContinuation(final LiveRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resume; the low bits still give the step.
        label |= 0x80000000;
        return repository.fetchNextLives(null, this);
    }
}
