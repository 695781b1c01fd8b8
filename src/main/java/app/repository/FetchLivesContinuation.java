/*
 * Suspended state for LiveRepository.fetchLives; invokeSuspend saves the resumed value, flags the
 * resume and re-enters fetchLives with itself.
 */
package app.repository;

public final class FetchLivesContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    /**
     * A repository reference kept apart from the final repository field.
     */
    public LiveRepository savedRepository;
    public int label;

    public final LiveRepository repository;

    public FetchLivesContinuation(final LiveRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.fetchLives(null, this);
    }
}
