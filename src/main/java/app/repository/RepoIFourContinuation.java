/*
 * Coroutine frame for MovieRepository.fetchById that saves the repository across suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoIFourContinuation extends ContinuationImpl {

    public MovieRepository savedRepository;

    public Object result;

    public int label;

    public final MovieRepository repository;

    public RepoIFourContinuation(MovieRepository movieRepository, Continuation continuation) {
        super(continuation);
        this.repository = movieRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the resume label in the lower bits and marks a resume;
        // the id passed is 0.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchById(0, this);
    }
}
