/*
 * Suspended state for LiveRepository.fetchLiveThumbnail; on resume the value lands in result and
 * fetchLiveThumbnail runs again with this object.
 */
package app.repository;

public final class FetchLiveThumbnailContinuation extends app.lambda.ContinuationImpl {

    public Object result;
    public int label;

    public final LiveRepository repository;

    public FetchLiveThumbnailContinuation(final LiveRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Adds the resume flag, so label 2 becomes 0x80000002.
        label |= 0x80000000;
        return repository.fetchLiveThumbnail(this);
    }
}
