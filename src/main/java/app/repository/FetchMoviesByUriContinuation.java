/*
 * Suspended state for MovieRepository.fetchMoviesByUri; the resumed value goes to result before
 * fetchMoviesByUri is re-entered with this continuation.
 */
package app.repository;

public final class FetchMoviesByUriContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public MovieRepository savedRepository;
    public int label;

    public final MovieRepository repository;

    public FetchMoviesByUriContinuation(final MovieRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, a step of 1 reads as 0x80000001.
        label |= 0x80000000;
        return repository.fetchMoviesByUri(null, this);
    }
}
