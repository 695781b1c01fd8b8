/*
 * Coroutine frame for MovieRepository.fetchPage that saves the repository and an int page across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoHIndexContinuation extends ContinuationImpl {

    public MovieRepository savedRepository;

    public int savedPage;

    public Object result;

    public int label;

    public final MovieRepository repository;

    public RepoHIndexContinuation(MovieRepository movieRepository, Continuation continuation) {
        super(continuation);
        this.repository = movieRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label bits; fetchPage gets null,
        // 0 and null, so the page number must come from savedPage.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPage(null, 0, null, this);
    }
}
