/*
 * Suspended state for MovieRepository.searchMovies; resuming stores the value and calls
 * searchMovies again with this continuation.
 */
package app.repository;

public final class SearchMoviesContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final MovieRepository repository;

    public SearchMoviesContinuation(final MovieRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to flag the resume; the step bits are unchanged.
        label |= 0x80000000;
        return repository.searchMovies(null, this);
    }
}
