/*
 * Coroutine frame for MovieRepository.fetchByKey that saves the repository and a key across
 * suspensions.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedFetchContinuation extends ContinuationImpl {

    public MovieRepository savedRepository;

    public String savedKey;

    public Object result;

    public int label;

    public final MovieRepository repository;

    public KeyedFetchContinuation(MovieRepository movieRepository, Continuation continuation) {
        super(continuation);
        this.repository = movieRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit marks a resume and keeps the label; fetchByKey is re-entered
        // with null arguments, so the saved fields carry the state.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchByKey(null, null, this);
    }
}
