/*
 * Suspended state for MovieRepository.fetchCommentsByKey; on resume it stores the value and calls
 * fetchCommentsByKey with itself.
 */
package app.repository;

public final class FetchCommentsByKeyContinuation extends app.lambda.ContinuationImpl {

    /**
     * A second MovieRepository reference, separate from the final repository field that the call
     * goes through.
     */
    public MovieRepository file;
    public Object result;
    public int label;

    public final MovieRepository repository;

    public FetchCommentsByKeyContinuation(final MovieRepository repository, final kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return repository.fetchCommentsByKey(null, this);
    }
}
