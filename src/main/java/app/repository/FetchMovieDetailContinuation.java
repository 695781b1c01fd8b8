/*
 * Suspended state for MovieRepository.fetchMovieDetail, which takes an int before the
 * continuation; resuming stores the value and re-enters the method with this object.
 */
package app.repository;

public final class FetchMovieDetailContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public MovieRepository savedRepository;
    public int label;

    public final MovieRepository repository;

    public FetchMovieDetailContinuation(final MovieRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 flags the resume without touching the step bits.
        label |= 0x80000000;
        return repository.fetchMovieDetail(0, this);
    }
}
