/*
 * Suspended state for MovieRepository.fetchUploadedMovies, which takes a reference and a boolean
 * before the continuation; resuming stores the value and re-enters the method with itself.
 */
package app.repository;

public final class FetchUploadedMoviesContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public MovieRepository savedRepository;
    public int label;

    public final MovieRepository repository;

    public FetchUploadedMoviesContinuation(final MovieRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step bits.
        label |= 0x80000000;
        return repository.fetchUploadedMovies(null, false, this);
    }
}
